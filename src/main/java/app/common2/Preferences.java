/*
 * Wraps one private SharedPreferences file, named after the package plus "_preferences", and
 * reaches it through a lazily created shared instance.
 */
package app.common2;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    public static Preferences instance = null;
    /**
     * Static, so every construction reassigns it for all instances, and each getter and putter
     * uses whichever file handle was set last.
     */
    public static SharedPreferences prefs;

    public static Preferences getInstance(Context context) {
        if (instance==null) {
            instance = new Preferences(context);
        }
        return instance;
    }

    public Preferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getStringWithDefault(String key, String def) {
        return prefs.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def){
        return prefs.getBoolean(key, def);
    }

    /**
     * apply writes to disk in the background, while the new value is visible in memory at once.
     */
    public void putString(String key, String val) {
        prefs.edit().putString(key, val).apply();
    }

    public void putBoolean(String key, boolean val){
        prefs.edit().putBoolean(key, val).apply();
    }
}
