package bots.sdk;

import bots.EventListener;

import java.util.Date;

import util.TimeUtil;

/**
 * Immutable only in serverUrl and the two flags; the other fields stay writable after build.
 */
public final class SessionConfig {

    public final String serverUrl;
    public String authToken;
    public String channelId;
    public String userId;
    public final boolean clientAuthEnabled;
    public final boolean speechPreconnect;
    public int retryLimit;
    public long retryInterval;
    public long connectionTimeout;
    public Date expiry;
    public boolean secure;

    public SessionConfig(Builder builder) {
        this.serverUrl = Builder.getServerUrl(builder);
        this.channelId = Builder.getChannelId(builder);
        this.userId = Builder.getUserId(builder);
        this.authToken = Builder.getAuthToken(builder);
        this.clientAuthEnabled = Builder.isClientAuthEnabled(builder);
        this.speechPreconnect = Builder.isSpeechPreconnect(builder);
        this.retryLimit = Builder.getRetryLimit(builder);
        this.retryInterval = Builder.getRetryInterval(builder);
        this.connectionTimeout = Builder.getConnectionTimeout(builder);
        this.expiry = Builder.getExpiry(builder);
        // The listener is never kept, so this call has no effect.
        Builder.getListener(builder);
        this.secure = Builder.isSecure(builder);
    }

    public final static class Builder {

        public String serverUrl;
        public String channelId;
        public String userId;
        public String authToken;
        public boolean clientAuthEnabled;
        public boolean speechPreconnect;
        public int retryLimit;
        public long retryInterval;
        public long connectionTimeout;
        public Date expiry;
        public boolean secure;

        public static String getServerUrl(Builder builder) {
            return builder.serverUrl;
        }

        public static String getChannelId(Builder builder) {
            return builder.channelId;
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

        public static String getUserId(Builder builder) {
            return builder.userId;
        }

        public static String getAuthToken(Builder builder) {
            return builder.authToken;
        }

        public static boolean isClientAuthEnabled(Builder builder) {
            return builder.clientAuthEnabled;
        }

        public static boolean isSpeechPreconnect(Builder builder) {
            return builder.speechPreconnect;
        }

        public static int getRetryLimit(Builder builder) {
            return builder.retryLimit;
        }

        public static long getRetryInterval(Builder builder) {
            return builder.retryInterval;
        }

        public static long getConnectionTimeout(Builder builder) {
            return builder.connectionTimeout;
        }

        public static Date getExpiry(Builder builder) {
            return builder.expiry;
        }

        /**
         * Clears the auth token.
         */
        public final Builder clearAuthToken() {
            this.authToken = null;
            return this;
        }

        /**
         * Set the number of times to retry.
         *
         * @param retryLimit the number of times to retry.
         */
        public final Builder setRetryLimit(int retryLimit) {
            this.retryLimit = retryLimit;
            return this;
        }

        /**
         * Set the wait between reconnection attempts.
         *
         * @param retryInterval the wait, passed through TimeUtil.toMillis
         */
        public final Builder setRetryInterval(long retryInterval) {
            this.retryInterval = TimeUtil.toMillis(retryInterval);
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
         * Set the channel id used to connect to the bot.
         *
         * @param channelId The channel id used to connect to the bot.
         */
        public final Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        /**
         * Indicates if client auth is enabled, which sends the auth token in an Authorization
         * header. Default is false.
         *
         * @param clientAuthEnabled set to true to enable client auth.
         */
        public final Builder setClientAuthEnabled(boolean clientAuthEnabled) {
            this.clientAuthEnabled = clientAuthEnabled;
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
         * The connection timeout, which is also the maximum duration that the client will try to
         * reconnect to the server.
         *
         * @param connectionTimeout the timeout, passed through TimeUtil.toMillis
         */
        public final Builder setConnectionTimeout(long connectionTimeout) {
            this.connectionTimeout = TimeUtil.toMillis(connectionTimeout);
            return this;
        }

        /**
         * Set the URL (host) of the chat server used to create the conversation.
         */
        public final Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        /**
         * Indicates if a speech socket is to be opened in advance. Default is false.
         *
         * @param speechPreconnect set to true to preconnect the speech socket.
         */
        public final Builder setSpeechPreconnect(boolean speechPreconnect) {
            this.speechPreconnect = speechPreconnect;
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
