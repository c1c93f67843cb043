/*
 * Re-exports ten R.dimen ids as int constants. Each value is a resource id, not a size: a pixel
 * size still has to be read through Resources, for example getDimensionPixelSize.
 */
package app.resources;

import com.wd.delivers.R;

/**
 * Ids of the dimen resources the chat screens use, from the app's generated R.
 */
public abstract class DimenIds {
    public static final int _120sdp = R.dimen._120sdp;
    public static final int _12sdp = R.dimen._12sdp;
    public static final int _16sdp = R.dimen._16sdp;
    public static final int _200sdp = R.dimen._200sdp;
    public static final int _20sdp = R.dimen._20sdp;
    public static final int _224sdp = R.dimen._224sdp;
    public static final int _36sdp = R.dimen._36sdp;
    public static final int _48sdp = R.dimen._48sdp;
    public static final int _4sdp = R.dimen._4sdp;
    public static final int _8sdp = R.dimen._8sdp;
}
