/*
 * Holds every value a filter row needs when one of its views is clicked, captured once at
 * construction. On each click it passes them, with the clicked view, to the static
 * FilterAdapter.FilterViewHolder.handleFilterClick. The listener keeps no logic or state of its
 * own beyond these final references, so what a click does is decided entirely by that handler.
 */
package app.card;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import card.form.EditFormPayload;
import card.form.MessageEntry;
import card.form.MultiSelectInput;
import card.form.SubmitFormAction;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;

/**
 * Forwards clicks to the filter view holder.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final FilterAdapter.FilterViewHolder viewHolder;

    public final ArrayAdapter adapter;

    public final LinearLayout layout;

    public final boolean multiSelect;

    public final ChipGroup chipGroup;

    public final TextView title;

    public final HashMap map;

    public final MessageEntry actionState;

    public final EditFormPayload payload;

    public final MultiSelectInput data;

    public final JSONObject options;

    public final SubmitFormAction input;

    public final TextView label;

    public final LinearLayout container;

    public final TextView textView;

    /**
     * The array is stored by reference, not copied, so changes to its elements made elsewhere are
     * seen on later clicks.
     */
    public final JSONArray[] actions;

    public ActionClickListener(FilterAdapter.FilterViewHolder viewHolder, ArrayAdapter adapter, LinearLayout layout, boolean multiSelect, ChipGroup chipGroup, TextView title, HashMap map, MessageEntry actionState, EditFormPayload payload, MultiSelectInput data, JSONObject options, SubmitFormAction input, TextView label, LinearLayout container, TextView textView, JSONArray[] actions) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.layout = layout;
        this.multiSelect = multiSelect;
        this.chipGroup = chipGroup;
        this.title = title;
        this.map = map;
        this.actionState = actionState;
        this.payload = payload;
        this.data = data;
        this.options = options;
        this.input = input;
        this.label = label;
        this.container = container;
        this.textView = textView;
        this.actions = actions;
    }

    @Override
    public final void onClick(View view) {
        // Arguments follow the constructor's order with the clicked view last, and must line up
        // with the handler's parameter list.
        FilterAdapter.FilterViewHolder.handleFilterClick(viewHolder, adapter, layout, multiSelect, chipGroup, title, map, actionState, payload, data, options, input, label, container, textView, actions, view);
    }
}
