/*
 * Re-exports ten R.color ids as int constants, so chat code names colours through this class
 * instead of the generated R. The values are ids; the colour itself still has to be read, for
 * example with ContextCompat.getColor or as a ColorStateList.
 */
package app.resources;

import com.wd.delivers.R;

/**
 * Ids of the color resources the chat screens use, from the app's generated R.
 */
public abstract class ColorIds {
    public static final int odaas_bot_avatar_background = R.color.odaas_bot_avatar_background;
    public static final int odaas_footer_attach_button_selector = R.color.odaas_footer_attach_button_selector;
    public static final int odaas_footer_inline_send_button = R.color.odaas_footer_inline_send_button;
    public static final int odaas_footer_keyboard_background = R.color.odaas_footer_keyboard_background;
    /**
     * FooterPresenter.showMicButton passes this id with the mic icon; onTextChanged swaps in
     * odaas_footer_send_button once the field holds text.
     */
    public static final int odaas_footer_mic_button_selector = R.color.odaas_footer_mic_button_selector;
    public static final int odaas_footer_send_button = R.color.odaas_footer_send_button;
    public static final int odaas_primary_variant_dark = R.color.odaas_primary_variant_dark;
    public static final int odaas_secondary = R.color.odaas_secondary;
    public static final int odaas_transparent = R.color.odaas_transparent;
    public static final int odaas_video_player_buttons = R.color.odaas_video_player_buttons;
}
