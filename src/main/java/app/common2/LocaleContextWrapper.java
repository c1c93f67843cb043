/*
 * Produces a context whose resources use a requested locale, choosing between current and legacy
 * Configuration APIs by platform level.
 */
package app.common2;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }


    /**
     * getLocales needs API 24, which is why the legacy field accessors below exist.
     */
    public static Locale getLocale(Configuration config) {
        return config.getLocales().get(0);
    }
    public static void setLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }

    @SuppressWarnings("deprecation")
    public static Locale getLocaleLegacy(Configuration config) {
        return config.locale;
    }
    @SuppressWarnings("deprecation")
    public static void setLocaleLegacy(Configuration config, Locale locale) {
        config.locale = locale;
    }

    /**
     * Example: "en-GB" splits into language en and country GB. An empty string leaves the
     * configuration unchanged. Only languages are compared, so requesting en-US while en-GB is
     * active also changes nothing.
     */
    public static ContextWrapper wrap(Context context, String newLocale) {
        Configuration config = context.getResources().getConfiguration();
        String[] parts = newLocale.split("-");
        Locale sysLocale = new Locale(parts.length > 0 ? parts[0] : "", parts.length > 1 ? parts[1] : "");

        Locale currentLocale;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            currentLocale = getLocale(config);
        } else {
            currentLocale = getLocaleLegacy(config);
        }
        if (!newLocale.equals("") && !currentLocale.getLanguage().equals(sysLocale.getLanguage())) {
            // This changes the process-wide default locale too, not only this configuration.
            Locale.setDefault(sysLocale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setLocale(config, sysLocale);
            } else {
                setLocaleLegacy(config, sysLocale);
            }
        }

        // From N onward, a new context is created from the config; on earlier levels, the existing
        // resources are updated in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = context.createConfigurationContext(config);
        } else {
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }

        return new LocaleContextWrapper(context);
    }
}
