/*
 * Forwards clicks to a shared static handler. Each instance captures a fixed bundle of views, an
 * adapter, a JSON model, a key and form objects when it is built. On every click it passes them
 * all, plus the clicked view, to MessageAdapter.BotMessageHolder.onAttachmentClick, and adds no
 * logic of its own.
 */
package app.card;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import com.google.android.material.chip.ChipGroup;

import card.form.EditFormPayload;
import card.form.MessageEntry;
import card.form.MultiSelectInput;

public final class AttachmentClickListener implements View.OnClickListener {
    public final MessageAdapter.BotMessageHolder host;
    public final boolean enabled;
    public final View anchor;
    public final ArrayAdapter adapter;
    public final TextView label;
    public final JSONObject model;
    public final String key;
    public final MultiSelectInput callback;
    public final EditFormPayload menu;
    public final MessageEntry parent;
    public final LinearLayout container;
    public final TextView title;
    public final LinearLayout panel;
    public final ChipGroup chips;
    public final TextView hint;

    /**
     * Stores each argument as given, with no null checks, so any missing view only fails once
     * onAttachmentClick uses it.
     */
    public AttachmentClickListener(MessageAdapter.BotMessageHolder host, boolean enabled, View anchor, ArrayAdapter adapter, TextView label, JSONObject model, String key, MultiSelectInput callback, EditFormPayload menu, MessageEntry parent, LinearLayout container, TextView title, LinearLayout panel, ChipGroup chips, TextView hint) {
        this.host = host;
        this.enabled = enabled;
        this.anchor = anchor;
        this.adapter = adapter;
        this.label = label;
        this.model = model;
        this.key = key;
        this.callback = callback;
        this.menu = menu;
        this.parent = parent;
        this.container = container;
        this.title = title;
        this.panel = panel;
        this.chips = chips;
        this.hint = hint;
    }

    @Override
    public final void onClick(View view) {
        // The argument order must match the parameter order of onAttachmentClick exactly, with the
        // clicked view passed last.
        MessageAdapter.BotMessageHolder.onAttachmentClick(this.host, this.enabled, this.anchor, this.adapter, this.label, this.model, this.key, this.callback, this.menu, this.parent, this.container, this.title, this.panel, this.chips, this.hint, view);
    }
}
