/*
 * Re-exports R.drawable ids as int constants for the chat screens. Each value is a resource id to
 * pass to setImageResource, ContextCompat.getDrawable or a similar call. FooterPresenter switches
 * the footer button between the mic and send drawables as the input field empties and fills.
 */
package app.resources;

import com.wd.delivers.R;

/**
 * Ids of the drawable resources the chat screens use, from the app's generated R.
 */
public abstract class DrawableIds {
    public static final int ic_odaas_action_error = R.drawable.ic_odaas_action_error;
    public static final int ic_odaas_agent_avatar = R.drawable.ic_odaas_agent_avatar;
    public static final int ic_odaas_arrow_back = R.drawable.ic_odaas_arrow_back;
    public static final int ic_odaas_full_screen_exit = R.drawable.ic_odaas_full_screen_exit;
    public static final int ic_odaas_header_logo = R.drawable.ic_odaas_header_logo;
    /**
     * Shown on the footer button in mic mode by FooterPresenter.showMicButton, together with the
     * speak tag and its content description.
     */
    public static final int ic_odaas_mic = R.drawable.ic_odaas_mic;
    public static final int ic_odaas_notification_app_icon = R.drawable.ic_odaas_notification_app_icon;
    public static final int ic_odaas_pause = R.drawable.ic_odaas_pause;
    public static final int ic_odaas_play = R.drawable.ic_odaas_play;
    /**
     * Replaces the mic icon from FooterPresenter.onTextChanged as soon as the trimmed input is
     * non-empty, when speech input is enabled.
     */
    public static final int ic_odaas_send = R.drawable.ic_odaas_send;
    public static final int ic_odaas_video_view_error = R.drawable.ic_odaas_video_view_error;
    public static final int odaas_action_buttons_selector = R.drawable.odaas_action_buttons_selector;
    public static final int odaas_action_spinner = R.drawable.odaas_action_spinner;
    public static final int odaas_agent_avatar = R.drawable.odaas_agent_avatar;
    /**
     * Paired with the next id; the matching content descriptions are
     * StringIds.odaas_content_desc_button_audio_response_off and its _on counterpart.
     */
    public static final int odaas_bot_audio_response_off = R.drawable.odaas_bot_audio_response_off;
    public static final int odaas_bot_audio_response_on = R.drawable.odaas_bot_audio_response_on;
    public static final int odaas_bot_avatar = R.drawable.odaas_bot_avatar;
    public static final int odaas_footer_background_layout = R.drawable.odaas_footer_background_layout;
    public static final int odaas_footer_edit_text_background = R.drawable.odaas_footer_edit_text_background;
    public static final int odaas_footer_edit_text_speech_mode_background_layout = R.drawable.odaas_footer_edit_text_speech_mode_background_layout;
    public static final int odaas_footer_speech_view_background = R.drawable.odaas_footer_speech_view_background;
    public static final int odaas_inline_send_button_background = R.drawable.odaas_inline_send_button_background;
    /**
     * Paired with the next id, with content descriptions
     * odaas_content_desc_button_notification_sound_off and its _on counterpart in StringIds.
     */
    public static final int odaas_notification_sound_off = R.drawable.odaas_notification_sound_off;
    public static final int odaas_notification_sound_on = R.drawable.odaas_notification_sound_on;
    public static final int odaas_send_button_background = R.drawable.odaas_send_button_background;
    public static final int odaas_user_attachment_layout = R.drawable.odaas_user_attachment_layout;
}
