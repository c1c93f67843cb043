package com.wd.delivers.model.dashboardDelivery;

import com.wd.delivers.model.dashboard.ShipmentsMode;

public class NotDeliveredMode extends ShipmentsMode {
}
