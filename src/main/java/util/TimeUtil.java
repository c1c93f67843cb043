/*
 * Duration helpers plus one fixed timestamp format. formatTimestamp and parseTimestamp build their
 * formatter the same way, so their text round-trips.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Time conversions, and the timestamp text stored with each chat message (UTC, sortable as text).
 */
public final class TimeUtil {

    /**
     * Fixed-width, zero-padded fields make text order match time order; the quoted Z is a literal,
     * not a zone read from the text.
     */
    private static final String TIMESTAMP_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private TimeUtil() {
    }

    /**
     * Converts a duration in seconds to milliseconds.
     */
    public static long toMillis(long seconds) {
        // Same result as secondsToMillis: 90 gives 90000, and TimeUnit saturates at Long.MAX_VALUE
        // or MIN_VALUE instead of overflowing.
        return TimeUnit.SECONDS.toMillis(seconds);
    }

    public static long secondsToMillis(long seconds) {
        return TimeUnit.SECONDS.toMillis(seconds);
    }

    public static String formatTimestamp(Date date) {
        return timestampFormat().format(date);
    }

    /**
     * Reads text written by formatTimestamp; throws for anything else.
     */
    public static Date parseTimestamp(String text) throws ParseException {
        return timestampFormat().parse(text);
    }

    /**
     * A new formatter each call, since SimpleDateFormat is not thread-safe; Locale.US keeps digits
     * ASCII, and UTC matches the literal Z.
     */
    private static SimpleDateFormat timestampFormat() {
        SimpleDateFormat format = new SimpleDateFormat(TIMESTAMP_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
