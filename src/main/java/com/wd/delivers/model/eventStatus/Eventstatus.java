package com.wd.delivers.model.eventStatus;

public class Eventstatus {
}
