package bots.sdk;

import bots.EventListener;

import java.util.Date;

import util.TimeUtil;

/**
 * Immutable only in botId and the two flags; the other fields stay writable after build.
 */
public final class SessionConfig {

    public final String botId;
    public String deviceId;
    public String userId;
    public String token;
    public final boolean enableLogs;
    public final boolean enableNotifications;
    public int retryCount;
    public long timeoutMillis;
    public long maxDuration;
    public Date expiry;
    public boolean secure;

    public SessionConfig(Builder builder) {
        this.botId = Builder.getBotId(builder);
        this.userId = Builder.getUserId(builder);
        this.token = Builder.getToken(builder);
        this.deviceId = Builder.getDeviceId(builder);
        this.enableLogs = Builder.isEnableLogs(builder);
        this.enableNotifications = Builder.isEnableNotifications(builder);
        this.retryCount = Builder.getRetryCount(builder);
        this.timeoutMillis = Builder.getTimeoutMillis(builder);
        this.maxDuration = Builder.getMaxDuration(builder);
        this.expiry = Builder.getExpiry(builder);
        // The listener is never kept, so this call has no effect.
        Builder.getListener(builder);
        this.secure = Builder.isSecure(builder);
    }

    public final static class Builder {

        public String botId;
        public String userId;
        public String token;
        public String deviceId;
        public boolean enableLogs;
        public boolean enableNotifications;
        public int retryCount;
        public long timeoutMillis;
        public long maxDuration;
        public Date expiry;
        public boolean secure;

        public static String getBotId(Builder builder) {
            return builder.botId;
        }

        public static String getUserId(Builder builder) {
            return builder.userId;
        }

        /**
         * The listener is not kept, so this always returns null.
         */
        public static EventListener getListener(Builder builder) {
            return null;
        }

        public static boolean isSecure(Builder builder) {
            return builder.secure;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }

        public static String getDeviceId(Builder builder) {
            return builder.deviceId;
        }

        public static boolean isEnableLogs(Builder builder) {
            return builder.enableLogs;
        }

        public static boolean isEnableNotifications(Builder builder) {
            return builder.enableNotifications;
        }

        public static int getRetryCount(Builder builder) {
            return builder.retryCount;
        }

        public static long getTimeoutMillis(Builder builder) {
            return builder.timeoutMillis;
        }

        public static long getMaxDuration(Builder builder) {
            return builder.maxDuration;
        }

        public static Date getExpiry(Builder builder) {
            return builder.expiry;
        }

        /**
         * Clears the device id.
         */
        public final Builder clearDeviceId() {
            this.deviceId = null;
            return this;
        }

        /**
         * Set the number of times to retry.
         *
         * @param retryCount the number of times to retry.
         */
        public final Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /**
         * Set the timeout in milliseconds.
         *
         * @param timeoutMillis the timeout, passed through TimeUtil.toMillis
         */
        public final Builder setTimeoutMillis(long timeoutMillis) {
            this.timeoutMillis = TimeUtil.toMillis(timeoutMillis);
            return this;
        }

        /**
         * Accepts an event listener; the listener is not kept.
         *
         * @param listener the event listener
         */
        public final Builder setListener(EventListener listener) {
            return this;
        }

        /**
         * Set the user id that identifies the user.
         *
         * @param userId The user id that identifies the user.
         */
        public final Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Indicates if logs are to be enabled. Default is false.
         *
         * @param enableLogs set to true to enable logging.
         */
        public final Builder setEnableLogs(boolean enableLogs) {
            this.enableLogs = enableLogs;
            return this;
        }

        /**
         * Clears the expiry time of the payload
         *
         */
        public final Builder clearExpiry() {
            this.expiry = null;
            return this;
        }

        /**
         * The maximum duration that the client will try to reconnect to the server.
         *
         * @param maxDuration the maximum duration, passed through TimeUtil.toMillis
         */
        public final Builder setMaxDuration(long maxDuration) {
            this.maxDuration = TimeUtil.toMillis(maxDuration);
            return this;
        }

        /**
         * Set the Bot ID of the Bot to be used to create the conversation.
         */
        public final Builder setBotId(String botId) {
            this.botId = botId;
            return this;
        }

        /**
         * Indicates if push notifications are to be enabled. Default is false.
         *
         * @param enableNotifications set to true to enable push notifications.
         */
        public final Builder setEnableNotifications(boolean enableNotifications) {
            this.enableNotifications = enableNotifications;
            return this;
        }

        /**
         * Set the authentication token.
         *
         * @param token The token.
         */
        public final Builder setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Indicates if a secure socket is to be used. Default is false.
         *
         * @param secure set to true to enable secure socket.
         */
        public final Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        /**
         * Build the SessionConfig instance.
         *
         * @return the {@link SessionConfig} instance.
         */
        public final SessionConfig build() {
            return new SessionConfig(this);
        }
    }

    /**
     * The Client can use the builder pattern to build the SessionConfig.
     */
    public final static Builder newBuilder() {
        return new Builder();
    }

}
