package com.wd.delivers.model.dashboard;

public class ShipmentsModeDN extends ShipmentsMode {
}
