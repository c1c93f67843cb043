package com.wd.delivers.model.dashboard;

public class NotCollectedMode extends ShipmentsMode {
}
