package com.wd.delivers.ui.configFile;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wd.delivers.model.configResponse.AppAlerts;
import com.wd.delivers.model.configResponse.AppDetails;
import com.wd.delivers.model.configResponse.Home;
import com.wd.delivers.model.configResponse.Location;
import com.wd.delivers.model.configResponse.Login;
import com.wd.delivers.model.configResponse.MoreInfo;
import com.wd.delivers.model.configResponse.Picktickets;
import com.wd.delivers.model.configResponse.Settings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class ConfigLoader2 {

    public static ArrayList loadAppDetails(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getAppDetails();

        Type type = new TypeToken<List<AppDetails>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    public static ArrayList loadAppAlerts(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getAlertDetails();

        Type type = new TypeToken<List<AppAlerts>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    public static ArrayList loadHome(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getHomeDetails();

        Type type = new TypeToken<List<Home>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    public static ArrayList loadMoreInfo(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getInfoDetails();

        Type type = new TypeToken<List<MoreInfo>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    public static ArrayList loadLocations(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getLocationDetails();

        Type type = new TypeToken<List<Location>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    public static ArrayList loadLogins(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getLoginDetails();

        Type type = new TypeToken<List<Login>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    public static ArrayList loadPicktickets(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getPtDetails();

        Type type = new TypeToken<List<Picktickets>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    public static ArrayList loadSettings(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getSettingsDetails();

        Type type = new TypeToken<List<Settings>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

}
