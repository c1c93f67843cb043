/*
 * Captures a filter option's checkbox together with the form objects, JSON data and shared
 * collections it belongs to. On every check change it forwards all of them, plus the changed
 * button and its new state, to the static FilterAdapter.FilterViewHolder.handleFilterCheck. No
 * logic runs here, so that handler alone decides what checking or unchecking does.
 */
package app.card;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import card.form.EditFormPayload;
import card.form.MessageEntry;
import card.form.MultiSelectInput;
import card.form.SubmitFormAction;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Forwards check changes to the filter view holder.
 */
public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterAdapter.FilterViewHolder viewHolder;

    /**
     * The array, map and list are held by reference, so changes the handler makes to them are
     * shared with other listeners built from the same objects.
     */
    public final JSONArray[] actions;

    public final MultiSelectInput data;

    public final HashMap map;

    public final CheckBox checkBox;

    public final List postback;

    public final EditFormPayload payload;

    public final MessageEntry actionState;

    public final TextView label;

    public final LinearLayout container;

    public final JSONObject options;

    public final SubmitFormAction input;

    public final String type;

    public FilterCheckListener(FilterAdapter.FilterViewHolder viewHolder, JSONArray[] actions, MultiSelectInput data, HashMap map, CheckBox checkBox, List postback, EditFormPayload payload, MessageEntry actionState, TextView label, LinearLayout container, JSONObject options, SubmitFormAction input, String type) {
        this.viewHolder = viewHolder;
        this.actions = actions;
        this.data = data;
        this.map = map;
        this.checkBox = checkBox;
        this.postback = postback;
        this.payload = payload;
        this.actionState = actionState;
        this.label = label;
        this.container = container;
        this.options = options;
        this.input = input;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both checkBox, fixed at construction, and buttonView, from the event, are passed along.
        FilterAdapter.FilterViewHolder.handleFilterCheck(viewHolder, actions, data, map, checkBox, postback, payload, actionState, label, container, options, input, type, buttonView, isChecked);
    }
}
