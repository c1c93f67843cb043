/*
 * Re-exports three R.style ids; a style id is applied as an activity theme or dialog style, not
 * read as a value.
 */
package app.resources;

import com.wd.delivers.R;

/**
 * Ids of the style resources the chat screens use, from the app's generated R.
 */
public abstract class StyleIds {
    public static final int CustomAlertDialog = R.style.CustomAlertDialog;
    public static final int OdaasDefault = R.style.OdaasDefault;
    public static final int OdaasRedwood = R.style.OdaasRedwood;
}
