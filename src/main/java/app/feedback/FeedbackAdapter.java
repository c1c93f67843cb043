/*
 * Shows the feedback options for one star rating as selectable tiles and reports the chosen
 * descriptions to a FeedbackSelectionListener after each change. The owning RatingFeedbackFragment
 * supplies the list and its view. The adapter reads the fragment's comment field on every bind and
 * click, so entering a comment turns the "Others" tile on and a blank comment lets it drop.
 * Selection is held in two places that must agree: each item's selected flag and the selectedTypes
 * list of descriptions.
 */
package app.feedback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.delivers.R;
import com.wd.delivers.model.feedbackModel.FeedbackDetails;

import java.util.ArrayList;

public class FeedbackAdapter extends RecyclerView.Adapter {
    /**
     * Descriptions of selected tiles in the order they were chosen. The same list object goes to
     * the listener each time, and the fragment copies its contents.
     */
    public ArrayList selectedTypes = new ArrayList();

    /**
     * FeedbackDetails rows for the current rating, cast on each access. The adapter writes
     * selection flags back into these objects.
     */
    public final ArrayList items;
    public Context context;
    public FeedbackSelectionListener listener;
    /**
     * Used to reach the fragment's view for the comment field, so that view must exist whenever a
     * row is bound or clicked, since requireView throws otherwise.
     */
    public RatingFeedbackFragment fragment;


    public FeedbackAdapter(Context context, ArrayList list, FeedbackSelectionListener listener,RatingFeedbackFragment fragment) {
        this.context = context;
        this.items = list;
        this.fragment = fragment;
        this.listener = listener;
        selectedTypes.clear();
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feedback_list, parent, false);
        return new FeedbackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FeedbackViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public TextView description;
        public LinearLayout itemLayout;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.text_feedback);
            itemLayout = itemView.findViewById(R.id.ll_view);
        }
    }

    /**
     * The tile's look depends on the comment text and the item's flag. With a non-blank trimmed
     * comment, updateSelection forces "Others" on. With a blank comment, a selected "Others" is
     * cleared and removed from selectedTypes, while other items keep their flag. The fragment
     * calls notifyDataSetChanged as the comment changes, so this reruns while the field has focus.
     */
    public void bindItem(FeedbackViewHolder holder, int position) {

        holder.description.setText(((FeedbackDetails) items.get(position)).getDescription());
        EditText input_comments=fragment.requireView().findViewById(R.id.input_comments);
        if(!TextUtils.isEmpty(input_comments.getText().toString().trim())){
           updateSelection(position,holder);
        }else {
            if (((FeedbackDetails) items.get(position)).getSelected()) {
                if (((FeedbackDetails) items.get(position)).getDescription().equalsIgnoreCase("Others")) {
                    ((FeedbackDetails) items.get(position)).setSelected(false);
                    applyUnselectedStyle(holder);
                    selectedTypes.remove(((FeedbackDetails) items.get(position)).getDescription());
                    listener.onSelectionChanged(selectedTypes);
                } else {
                    ((FeedbackDetails) items.get(position)).setSelected(true);
                    applySelectedStyle(holder);
                }
            } else {
                ((FeedbackDetails) items.get(position)).setSelected(false);
                applyUnselectedStyle(holder);
            }
        }
        // The handler captures this bind's position and holder, and a later rebind replaces it.
        holder.itemLayout.setOnClickListener(view->toggleSelection(position,input_comments,holder,view));


    }

    /**
     * A selected "Others" turns off only while the comment is blank; otherwise the click is
     * ignored and the listener is not called. Any other selected tile turns off and leaves
     * selectedTypes. An unselected tile turns on, is appended, and hides the type error.
     */
    private void toggleSelection(int position,EditText input_comments,FeedbackViewHolder holder, View view) {
        if (((FeedbackDetails) items.get(position)).getSelected()) {
            if (((FeedbackDetails) this.items.get(position)).getDescription().equalsIgnoreCase("Others")) {
                // "Others" can only be deselected while no comment is entered
                if(TextUtils.isEmpty(input_comments.getText().toString().trim())) {
                    ((FeedbackDetails) this.items.get(position)).setSelected(false);
                    applyUnselectedStyle(holder);
                    selectedTypes.remove(((FeedbackDetails) this.items.get(position)).getDescription());
                    listener.onSelectionChanged(selectedTypes);
                    view.getRootView().findViewById(R.id.val_error_type).setVisibility(View.GONE);
                }
                return;

            } else {
                ((FeedbackDetails) this.items.get(position)).setSelected(false);
                applyUnselectedStyle(holder);
                selectedTypes.remove(((FeedbackDetails) this.items.get(position)).getDescription());
            }
        } else {
            ((FeedbackDetails) this.items.get(position)).setSelected(true);
            applySelectedStyle(holder);
            view.getRootView().findViewById(R.id.val_error_type).setVisibility(View.GONE);
            selectedTypes.add(((FeedbackDetails) this.items.get(position)).getDescription());
        }
        listener.onSelectionChanged(selectedTypes);

    }

    /**
     * Removing before adding leaves a single copy of "Others", moved to the end. For example,
     * ["Others","Late"] becomes ["Late","Others"], and ["Late","Others"] is unchanged.
     */
    public final void updateSelection(int position,FeedbackViewHolder holder) {
        if (((FeedbackDetails) this.items.get(position)).getDescription().equalsIgnoreCase("Others")) {
            ((FeedbackDetails) this.items.get(position)).setSelected(true);
            applySelectedStyle(holder);
            selectedTypes.remove(((FeedbackDetails) this.items.get(position)).getDescription());
            selectedTypes.add(((FeedbackDetails) this.items.get(position)).getDescription());
            listener.onSelectionChanged(selectedTypes);

        } else {
            if (((FeedbackDetails) this.items.get(position)).getSelected()) {
                ((FeedbackDetails) this.items.get(position)).setSelected(true);
                applySelectedStyle(holder);
            } else {
                ((FeedbackDetails) this.items.get(position)).setSelected(false);
                applyUnselectedStyle(holder);
            }
        }
    }
    /**
     * Sets the same four properties as applyUnselectedStyle, so a recycled tile never keeps the
     * other state's background, weight or color.
     */
    public final void applySelectedStyle(FeedbackViewHolder holder) {
        final Typeface myCustomFont = ResourcesCompat.getFont(holder.description.getContext(), R.font.grotesk_regular);
        holder.itemLayout.setBackground(ContextCompat.getDrawable(holder.itemLayout.getContext(), R.drawable.rounded_view_tapped));
        holder.description.setTypeface(myCustomFont, Typeface.BOLD);
        holder.description.setTextColor(holder.itemLayout.getResources().getColor(R.color.colorWhite));
    }

    public final void applyUnselectedStyle(FeedbackViewHolder holder) {
        final Typeface myCustomFont = ResourcesCompat.getFont(holder.description.getContext(), R.font.grotesk_regular);
        holder.itemLayout.setBackground(ContextCompat.getDrawable(holder.itemLayout.getContext(), R.drawable.rounded_view_default));
        holder.description.setTypeface(myCustomFont, Typeface.NORMAL);
        holder.description.setTextColor(holder.itemLayout.getResources().getColor(R.color.colorFont));
    }
}
