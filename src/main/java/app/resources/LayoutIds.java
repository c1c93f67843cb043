/*
 * Re-exports twelve R.layout ids as int constants for the chat activities, fragments, message
 * rows, dialogs and bottom sheet. A value is only an id; the view tree itself comes from
 * LayoutInflater.inflate or setContentView.
 */
package app.resources;

import com.wd.delivers.R;

/**
 * Ids of the layout resources the chat screens use, from the app's generated R.
 */
public abstract class LayoutIds {
    public static final int activity_conversation = R.layout.activity_conversation;
    public static final int activity_full_screen_video = R.layout.activity_full_screen_video;
    public static final int custom_alert_dialog_box = R.layout.custom_alert_dialog_box;
    public static final int file_upload_progress_dialog = R.layout.file_upload_progress_dialog;
    public static final int fragment_conversation = R.layout.fragment_conversation;
    public static final int fragment_footer = R.layout.fragment_footer;
    public static final int fragment_header = R.layout.fragment_header;
    public static final int horizontal_single_row = R.layout.horizontal_single_row;
    public static final int item_bot_message = R.layout.item_bot_message;
    public static final int item_user_message = R.layout.item_user_message;
    public static final int language_bottom_sheet = R.layout.language_bottom_sheet;
    public static final int vertical_single_row = R.layout.vertical_single_row;
}
