package com.wd.delivers.model.dashboard;

public class CollectedMode extends ShipmentsMode {
}
