package oracle.cloud.bots.mobile.core.internals;

import android.app.Application;

import bots.BotsConfiguration;

import java.util.ArrayList;

/**
 * Holds the SDK configuration passed at initialization.
 */
public class SdkHolder {
    public static SdkHolder instance;
    /**
     * This is a raw list shared across all holders and is not cleared by init.
     */
    public static ArrayList pendingMessages = new ArrayList<>();
    public BotsConfiguration session;

    public SdkHolder(Application application, BotsConfiguration args) {
        this.session = args;
    }

    /**
     * Initializes and returns a new {@link SdkHolder} instance.
     *
     * @param application to access app context
     * @param configArgs  initialization parameters
     * @return {@link SdkHolder} instance
     */
    public static SdkHolder init(Application application, BotsConfiguration configArgs) {
        // Each call replaces the shared instance; earlier holders are not cleared.
        return instance = new SdkHolder(application, configArgs);
    }
}
