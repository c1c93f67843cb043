/*
 * Static helpers that accept null without throwing; the private constructor blocks instances.
 */
package util;

/**
 * Null-safe string checks used by the chat client.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * True for null, "" or only whitespace.
     */
    public static boolean isBlank(String value) {
        // trim() drops every character up to U+0020, so " \t\n" is blank.
        return value == null || value.trim().isEmpty();
    }

    /**
     * True when a wire type string names the expected type.
     */
    public static boolean isType(String type, String expected) {
        // Called on expected, so a null type gives false while a null expected throws; the match
        // is case-sensitive.
        return expected.equals(type);
    }
}
