package bots;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Package: bots
 * Class SupportedLocales
 * Static List of Current Supported Locales.
 */
 public abstract class SupportedLocales {
    /**
     * Read-only; adding to or removing from this list throws UnsupportedOperationException.
     */
    public static final List<String> supportedLocales =
            Collections.unmodifiableList
                    (Arrays.asList("en-us", "fr-fr", "es-es", "pt-br", "it-it", "de-de", "en-gb", "en-au", "hi-in", "en-in"));
}
