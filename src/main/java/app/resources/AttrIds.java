/*
 * Re-exports six R.attr ids as int constants under app.resources. An attr id names a theme
 * attribute, so a view must resolve it against the current theme (for example with
 * Theme.resolveAttribute) to get the colour or drawable behind it.
 */
package app.resources;

import com.wd.delivers.R;

/**
 * Ids of the attr resources the chat screens use, from the app's generated R.
 */
public abstract class AttrIds {
    public static final int odaas_attr_card_background = R.attr.odaas_attr_card_background;
    public static final int odaas_attr_header_buttons = R.attr.odaas_attr_header_buttons;
    public static final int odaas_attr_on_card_action_text = R.attr.odaas_attr_on_card_action_text;
    public static final int odaas_attr_on_footer_input_background = R.attr.odaas_attr_on_footer_input_background;
    public static final int odaas_attr_on_speech_view_background = R.attr.odaas_attr_on_speech_view_background;
    public static final int odaas_attr_secondary_variant_light = R.attr.odaas_attr_secondary_variant_light;
}
