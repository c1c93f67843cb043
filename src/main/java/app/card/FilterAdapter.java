/*
 * Stateless handlers for a multi-select field: a click shows or hides the option panel. A check
 * change edits the list of chosen values and copies it into a new JSON array that becomes the
 * field's selection. The list, the one-element array and the input object are shared with the code
 * that built the panel, so every box of the field works on the same selection.
 */
package app.card;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import card.form.EditFormPayload;
import card.form.MessageEntry;
import card.form.MultiSelectInput;
import card.form.SubmitFormAction;

import com.google.android.material.chip.ChipGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Option list of a multi-select field of an editable form. Its holder's static handlers take the
 * clicks and check changes that ActionClickListener and FilterCheckListener forward.
 */
public class FilterAdapter {

    public static class FilterViewHolder {

        /**
         * A click on the field opens or closes its option list.
         */
        public static void handleFilterClick(FilterViewHolder viewHolder, ArrayAdapter adapter, LinearLayout layout,
                                             boolean multiSelect, ChipGroup chipGroup, TextView title, HashMap map,
                                             MessageEntry actionState, EditFormPayload payload, MultiSelectInput data,
                                             JSONObject options, SubmitFormAction input, TextView label,
                                             LinearLayout container, TextView textView, JSONArray[] actions, View view) {
            // A visible panel becomes gone, and a gone or invisible one becomes visible.
            layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        /**
         * The value of a checked option (map: option label to value) joins the selected values, an
         * unchecked one leaves them; the field's selection becomes those values, kept in actions[0].
         */
        public static void handleFilterCheck(FilterViewHolder viewHolder, JSONArray[] actions, MultiSelectInput data,
                                             HashMap map, CheckBox checkBox, List postback, EditFormPayload payload,
                                             MessageEntry actionState, TextView label, LinearLayout container,
                                             JSONObject options, SubmitFormAction input, String type,
                                             CompoundButton buttonView, boolean isChecked) {
            // The box's text is the option label; a label missing from map gives null, which is
            // then added or removed like any other value.
            Object value = map.get(checkBox.getText().toString());
            if (isChecked) {
                // The contains check keeps each value only once, even if a check event repeats.
                if (!postback.contains(value)) {
                    postback.add(value);
                }
            } else {
                // Removing a value that is not in the list changes nothing.
                postback.remove(value);
            }
            // The array follows the order of checking, e.g. checking B then A gives [B, A].
            actions[0] = new JSONArray(postback);
            data.setSelection(actions[0]);
        }
    }
}
