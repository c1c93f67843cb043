/*
 * Holds the endpoint and host settings as mutable static strings, most of them overridable through
 * system properties with built-in defaults.
 */
package app.network;

/**
 * Centralized configuration for API endpoints and security settings.
 */
public abstract class AppConfig {

    // Base URL for all API requests
    public static String apiBaseUrl = System.getProperty("wd.apiBaseUrl", "https://api.delivery.example");
    /**
     * System.getProperty returns the default given here when the property is unset.
     */
    public static String appDownloadUrl = System.getProperty("wd.appDownloadUrl", "https://delivery.example/appdownload/");

    /**
     * This and the next two addresses are derived once, when the class is initialised; reassigning
     * the base values afterwards leaves them unchanged.
     */
    public static String shipmentApiUrl = apiBaseUrl + "/api/v1/shipment/";
    public static String shipmentSubmissionUrl = apiBaseUrl + "/api/v1/shipment/shipmentsubmission";
    //Guide URL
    public static String androidGuideUrl = appDownloadUrl + "App-Android.html";

    // Driver Registration URL
    public static String truckerRegisterUrl = System.getProperty("wd.truckerRegisterUrl", "https://delivery.example/trucker/new/register");

    public static String storedValueOne = "0y3Y4k5HMcRUEobpqAZ5eI8YtCORa5lEG/V5U3BlZAE=";
    public static String storedValueTwo = "Yske8RX5CaBKqKT48COm4GPLuW40W+t/gJC/V3nBF2lI66y3woyUzOx2SAfXW/JP";

    // Hostname for SSL pinning
    public static String pinnedHost = System.getProperty("wd.pinnedHost", "api.delivery.example");

    //App iOS Download url
    public static String iosAppStoreUrl = "https://apps.apple.com/us/app/delivery-app/id0000000000";

    //App Android Download url
    public static String androidApkUrl = "https://delivery.example/appdownload/Android/DeliveryApp.apk";
}
