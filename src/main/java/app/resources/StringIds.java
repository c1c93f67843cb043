/*
 * Re-exports the R.string ids the chat screens use: titles, connection states, content
 * descriptions, dialog text, permission prompts, notification text and speech errors. Text comes
 * from getString in the current locale, but some ids also serve as plain int markers, as the two
 * button tags do.
 */
package app.resources;

import com.wd.delivers.R;

/**
 * Ids of the string resources the chat screens use, from the app's generated R.
 */
public abstract class StringIds {
    public static final int odaas_bot_chat_title = R.string.odaas_bot_chat_title;
    /**
     * Used as a tag value, not as text: FooterPresenter puts it on the footer button when the
     * field holds text, and onSendClicked then sends instead of starting speech.
     */
    public static final int odaas_button_tag_send = R.string.odaas_button_tag_send;
    /**
     * Tag for mic mode; onSendClicked compares the button's tag with this id by int equality, and
     * a match opens speech mode instead of sending.
     */
    public static final int odaas_button_tag_speak = R.string.odaas_button_tag_speak;
    public static final int odaas_captured_image_folder = R.string.odaas_captured_image_folder;
    public static final int odaas_clear_messages_dialog_button_no = R.string.odaas_clear_messages_dialog_button_no;
    public static final int odaas_clear_messages_dialog_button_yes = R.string.odaas_clear_messages_dialog_button_yes;
    /**
     * LinkTarget.updateConnectionState passes this as the footer notice, shown on DISCONNECTED and
     * hidden on CONNECTED; CONNECTING leaves the notice as it was.
     */
    public static final int odaas_connection_lost = R.string.odaas_connection_lost;
    public static final int odaas_location_coordinates = R.string.odaas_location_coordinates;
    public static final int odaas_required_field = R.string.odaas_required_field;
    /**
     * LinkTarget.updateConnectionState picks one of these three subtitles: CONNECTED gives
     * connected, CONNECTING gives connecting, and any other state gives disconnected.
     */
    public static final int odaas_connection_status_connected = R.string.odaas_connection_status_connected;
    public static final int odaas_connection_status_connecting = R.string.odaas_connection_status_connecting;
    public static final int odaas_connection_status_disconnected = R.string.odaas_connection_status_disconnected;
    public static final int odaas_content_desc_audio_pause = R.string.odaas_content_desc_audio_pause;
    public static final int odaas_content_desc_audio_play = R.string.odaas_content_desc_audio_play;
    public static final int odaas_content_desc_button_attach = R.string.odaas_content_desc_button_attach;
    public static final int odaas_content_desc_button_audio_response_off = R.string.odaas_content_desc_button_audio_response_off;
    public static final int odaas_content_desc_button_audio_response_on = R.string.odaas_content_desc_button_audio_response_on;
    public static final int odaas_content_desc_button_notification_sound_off = R.string.odaas_content_desc_button_notification_sound_off;
    public static final int odaas_content_desc_button_notification_sound_on = R.string.odaas_content_desc_button_notification_sound_on;
    /**
     * Set on the footer button with ic_odaas_send by onTextChanged once there is text;
     * odaas_content_desc_button_speak goes with the mic icon instead.
     */
    public static final int odaas_content_desc_button_send = R.string.odaas_content_desc_button_send;
    public static final int odaas_content_desc_button_speak = R.string.odaas_content_desc_button_speak;
    public static final int odaas_content_desc_video_pause = R.string.odaas_content_desc_video_pause;
    public static final int odaas_content_desc_video_play = R.string.odaas_content_desc_video_play;
    public static final int odaas_dialog_text_clear_messages = R.string.odaas_dialog_text_clear_messages;
    public static final int odaas_end_conversation_action_no = R.string.odaas_end_conversation_action_no;
    public static final int odaas_end_conversation_action_yes = R.string.odaas_end_conversation_action_yes;
    public static final int odaas_end_conversation_alert_message = R.string.odaas_end_conversation_alert_message;
    public static final int odaas_end_conversation_alert_title = R.string.odaas_end_conversation_alert_title;
    public static final int odaas_error_in_capturing_photo = R.string.odaas_error_in_capturing_photo;
    public static final int odaas_error_in_recording_audio = R.string.odaas_error_in_recording_audio;
    public static final int odaas_error_speech_unsupported_locale = R.string.odaas_error_speech_unsupported_locale;
    public static final int odaas_hint_edit_text_user_message = R.string.odaas_hint_edit_text_user_message;
    public static final int odaas_hint_text_view_speech_mode = R.string.odaas_hint_text_view_speech_mode;
    public static final int odaas_no_messages_to_clear = R.string.odaas_no_messages_to_clear;
    public static final int odaas_no_speech_error = R.string.odaas_no_speech_error;
    public static final int odaas_notification_attachment_message = R.string.odaas_notification_attachment_message;
    public static final int odaas_notification_card_message = R.string.odaas_notification_card_message;
    public static final int odaas_notification_fallback_message = R.string.odaas_notification_fallback_message;
    public static final int odaas_notification_intent = R.string.odaas_notification_intent;
    public static final int odaas_notification_location_message = R.string.odaas_notification_location_message;
    public static final int odaas_require_audio_recording_permission = R.string.odaas_require_audio_recording_permission;
    public static final int odaas_require_camera_permission = R.string.odaas_require_camera_permission;
    public static final int odaas_require_location_permission = R.string.odaas_require_location_permission;
    public static final int odaas_require_storage_access_permission = R.string.odaas_require_storage_access_permission;
    public static final int odaas_too_much_speech_error = R.string.odaas_too_much_speech_error;
}
