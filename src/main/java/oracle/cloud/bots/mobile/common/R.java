package oracle.cloud.bots.mobile.common;

/**
 * The chat library's resource names, pointing at the app's compiled resources.
 */
public final class R {

    public static final class layout {
        public static final int notification_foreground = com.wd.delivers.R.layout.notification_foreground;
    }

    public static final class drawable {
        public static final int ic_odaas_foreground_notification = com.wd.delivers.R.drawable.ic_odaas_foreground_notification;
    }
}
