/*
 * Holds constant lookup tables of file extensions, country codes and MIME top-level type names.
 * Nothing here computes anything, so callers rely on the exact contents of each array.
 */
package app.common2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class FileTypes {
    /**
     * Entries are lower case and have no leading dot.
     */
    public static final String[] knownExtensions = {
            "aac", "3g2", "3gp", "7z", "amr", "avi", "csv", "doc", "docx", "eml", "gif", "ics", "jfif", "jpeg", "jpg", "key", "log", "m4a", "m4v", "mov", "mp3", "mp4", "mp4a", "mpeg",
            "mpg", "mpga", "neon", "numbers", "odt", "oga", "ogg", "ogv", "pages", "pdf", "png", "pps", "ppsx", "ppt", "pptx", "qt", "rtf", "svg", "tif", "tiff", "txt", "vcf", "wav",
            "webm", "webp", "wmv", "xls", "xlsx", "xml", "yml", "yaml", "msg"
    };

    public static final List countryCodes = Collections.unmodifiableList(Arrays.asList("au", "gb", "in"));

    public static final String[] mimeTypeCategories = {"audio", "video", "text", "image", "application"};

    /**
     * Some entries, such as 3gp, mp4 and aac, appear in both the audio and video arrays, so one
     * extension can match both.
     */
    public static final String[] audioExtensions = {"3gp", "mp4", "m4a", "aac", "flac", "gsm", "mid", "xmf", "mxmf", "rtttl", "rtx", "ota", "imy", "mp3", "mkv", "wav", "ogg"};
    public static final String[] videoExtensions = {"3gp", "mp4", "aac", "webm", "mkv", "mov"};
}
