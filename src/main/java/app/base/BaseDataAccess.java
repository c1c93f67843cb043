/*
 * Forwards boolean and string reads and the boolean write to the Preferences it was built with, so
 * every model built on it shares that one store.
 */
package app.base;

import app.common2.Preferences;

/**
 * Base of the chat models: stored flags and values come from the chat preferences.
 */
public class BaseDataAccess {
    private final Preferences prefs;

    public BaseDataAccess(Preferences prefs) {
        this.prefs = prefs;
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean val) {
        prefs.putBoolean(key, val);
    }

    public String getString(String key) {
        return prefs.getString(key);
    }
}
