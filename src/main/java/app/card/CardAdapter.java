/*
 * Binds a list of Card items into RecyclerView rows laid out vertically or horizontally, each
 * filled with an optional image, title, description and a flowing group of action buttons.
 * Construction computes the column count from the screen and derives the extra disabled index.
 * bindCard then resets the recycled holder, applies spacing, fixes one shared height for
 * horizontal rows through measureCardHeight, and fills in content. Image and action clicks go to
 * the CardActionListener, and labels with a link open WebViewActivity or a view intent. The
 * selected and extra positions, set from outside, make action buttons unclickable when the
 * configuration from BotsSdk.getConfig() disables selected cards.
 */
package app.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bots.BotsConfiguration;
import bots.BotsSdk;
import bots.LayoutConfig;

import card.form.Card;
import card.form.ChatButton;
import card.form.Orientation;

import com.google.android.material.chip.ChipGroup;

import app.resources.AttrIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import bots.sdk.PostbackPolicy;

import androidx.core.content.ContextCompat;

import oracle.cloud.bots.mobile.ui.activity.WebViewActivity;

import render.Renderer;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import theme.ThemeAttributes;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {
    public static final String TAG = "f";
    /**
     * Elements are cast to Card when bound and measured, so every element must be a Card.
     */
    public List items;
    /**
     * Filled by computeColumns as a side effect; screenWidthDp is later used as chip spacing for
     * action buttons.
     */
    public int screenHeightDp;
    public int screenWidthDp;
    public int itemWidthDp;
    public int columns;
    /**
     * True when the width fits less than one card and columns was forced to 1.
     */
    public boolean tooNarrow;
    public Context context;
    public CardActionListener listener;
    public String pageUrl;
    /**
     * With pageUrl, postback and showHidden decide whether action buttons look enabled; see
     * addActionButton.
     */
    public boolean postback;
    public boolean showHidden;
    public Orientation layoutOrientation;
    /**
     * -1 means no card is selected, since no row has that position.
     */
    public int selectedPosition;
    /**
     * A second position that isDisabledAt treats like the selected one; -1 for none.
     */
    public int extraIndex;
    /**
     * Pixel width, rounded up from the 200sdp dimension, used as the exact width when measuring
     * text and actions.
     */
    public int contentWidth;
    /**
     * Shared pixel height of horizontal cards; -1 until the first horizontal bind measures it,
     * after which it is kept.
     */
    public int cardHeight = -1;
    public Picasso imageLoader;

    public CardAdapter(List items, Context context, CardActionListener listener, Orientation layoutOrientation, String pageUrl, boolean postback, boolean showHidden, Picasso imageLoader) {
        this.context = context;
        this.listener = listener;
        this.pageUrl = pageUrl;
        this.postback = postback;
        this.showHidden = showHidden;
        this.layoutOrientation = layoutOrientation;
        // Runs after context is set because it reads its resources and window metrics; it also
        // fills the screen size fields.
        columns = computeColumns();
        this.items = items;
        this.selectedPosition = -1;
        this.contentWidth = (int) Math.ceil(this.context.getResources().getDimension(DimenIds._200sdp));
        // Example: with 3 columns and 5 items extraIndex is 3; with 2 items it is -1.
        this.extraIndex = columns <= items.size() ? columns : -1;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow positions rather than items.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or non-vertical orientation falls back to type 2, which onCreateViewHolder maps
        // to the horizontal layout.
        return (layoutOrientation != null && layoutOrientation.equals(Orientation.VERTICAL)) ?
                1 :
                2;
    }

    public void registerObserver(RecyclerView.AdapterDataObserver observer) {
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CardViewHolder instances.
        bindCard((CardViewHolder) holder, position);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutIds.vertical_single_row, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutIds.horizontal_single_row, parent, false);
                break;
        }
        return new CardViewHolder(view);
    }

    public void bindCard(CardViewHolder holder, int position) {
        // Holders are recycled, so visibility, leftover text, image and action views from an
        // earlier card are reset before anything new is shown.
        CardViewHolder.hideViews(holder);
        CardViewHolder.clearContent(holder);
        Card card = (Card) items.get(position);
        Resources resources = this.context.getResources();

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.innerLayout.getLayoutParams();

        // Cards have a spacing between successive ones
        if (position != getItemCount() - 1) {
            // Vertical rows get an 8sdp bottom margin and horizontal rows an 8sdp end margin; the
            // last position gets none, so no gap trails the list.
            ViewGroup.MarginLayoutParams cardLayout = (ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams();
            if (getItemViewType(position) == 1) {
                cardLayout.setMargins(0, 0, 0, (int) Math.floor(this.context.getResources().getDimension(DimenIds._8sdp)));
            } else {
                cardLayout.setMarginEnd((int) Math.floor(this.context.getResources().getDimension(DimenIds._8sdp)));
            }
            holder.cardView.setLayoutParams(cardLayout);
        }

        // Set card fixed height before content is added
        if (getItemViewType(position) == 2) {
            // Measured once, using this holder before its content is filled, because measuring
            // writes into and then clears the holder's views; later binds reuse the stored height.
            if (cardHeight == -1) {
                measureCardHeight(holder);
            }
            ViewGroup.LayoutParams params = holder.innerLayout.getLayoutParams();
            params.height = cardHeight;
        }

        holder.innerLayout.setBackgroundColor(ThemeAttributes.resolveColor(this.context,
                AttrIds.odaas_attr_card_background));

        // Show the card buttons, if present
        if (card.getButtons() != null) {
            for (final ChatButton action : (List<ChatButton>) card.getButtons()) {
                // Buttons with empty text are skipped here and are left out of measurement too.
                if (TextUtils.isEmpty(action.getValue()))
                    continue;

                addActionButton(action, holder, pageUrl, postback, position);
            }
        }

        // The card's subtitle value is used as the image address.
        final String imageUrl = card.getSubtitle();
        // Show the card image, if present
        if (!TextUtils.isEmpty(imageUrl)) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            holder.imageSpinner.setVisibility(View.VISIBLE);
            // The spinner stays up until a callback runs; the image is resized to 224sdp by
            // 120sdp, the same 120sdp height measureCardHeight reserves for it.
            this.imageLoader.load(imageUrl)
                    .resize(((int) this.context.getResources().getDimension(DimenIds._224sdp)),
                            (int) this.context.getResources().getDimension(DimenIds._120sdp))
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.imageSpinner.setVisibility(View.GONE);
                            // The image only becomes clickable after a successful load.
                            holder.image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getListener(CardAdapter.this).onImageClick(imageUrl);
                                }
                            });
                        }

                        @Override
                        public void onError(Exception e) {
                            if (Log.isLoggable(getTag(), Log.ERROR)) {
                                Log.e(getTag(), "Error in loading the image: " + imageUrl);
                            }

                            // On failure the spinner gives way to the error view and no click
                            // listener is attached.
                            holder.imageSpinner.setVisibility(View.GONE);
                            holder.imageError.setVisibility(View.VISIBLE);
                        }
                    });
        }

        if (!TextUtils.isEmpty(card.getId())) {
            // Show the card title, if present
            TextView titleView = holder.titleView;
            // Without an image the title gets 12sdp top and side margins, matching the 12sdp top
            // margin measureCardHeight assumes in that case.
            if (TextUtils.isEmpty(card.getSubtitle())) {
                ConstraintLayout.LayoutParams titleParams = ((ConstraintLayout.LayoutParams)
                        holder.titleView.getLayoutParams());
                titleParams.setMargins((int) resources.getDimension(DimenIds._12sdp),
                        (int) resources.getDimension(DimenIds._12sdp),
                        (int) resources.getDimension(DimenIds._12sdp),
                        0);
                titleView.setLayoutParams(titleParams);
            }
            titleView.setText(card.getId());
            titleView.setVisibility(View.VISIBLE);
            setupLinkClick(card, holder.titleView);
        }

        // The card's title value fills the description view.
        if (!TextUtils.isEmpty(card.getTitle())) {
            // Show the card description, if present
            TextView titleView = holder.descriptionView;
            titleView.setText(card.getTitle());
            titleView.setVisibility(View.VISIBLE);
            setupLinkClick(card, holder.descriptionView);
        }
    }

    /**
     * Builds a fresh action view on each call and appends it to the holder's chip group; the next
     * bind removes these again.
     */
    public final void addActionButton(final ChatButton action, final CardViewHolder holder, String pageUrl,
                                 boolean postback, int position) {
        final Resources resources = this.context.getResources();
        if (holder != null) {
            // The card action layout
            final LinearLayout actionLayout = new LinearLayout(this.context);
            actionLayout.setOrientation(LinearLayout.HORIZONTAL);
            actionLayout.setClickable(true);
            actionLayout.setElevation(1);

            // Example: a null pageUrl enables every button whatever its type; otherwise showHidden
            // with postback, or isActionEnabled, must allow it.
            final boolean enabled = pageUrl == null || (showHidden && postback) || isActionEnabled(pageUrl, action);
            actionLayout.setEnabled(enabled);
            actionLayout.setBackground(ContextCompat.getDrawable(this.context,
                    DrawableIds.odaas_action_buttons_selector));
            actionLayout.setStateListAnimator(null);
            actionLayout.setPadding((int) resources.getDimension(DimenIds._12sdp),
                    (int) resources.getDimension(DimenIds._8sdp),
                    (int) resources.getDimension(DimenIds._12sdp),
                    (int) resources.getDimension(DimenIds._8sdp));

            // A non-empty action title is treated as an icon address, shown with a spinner
            // placeholder while loading and an error drawable on failure.
            if (!TextUtils.isEmpty(action.getTitle())) {
                // The action icon view
                ImageView actionIcon = new ImageView(this.context);
                actionIcon.setContentDescription(null);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageParams.setMargins(0, 0, (int) resources.getDimension(DimenIds._8sdp), 0);
                actionLayout.addView(actionIcon, imageParams);

                this.imageLoader.load(action.getTitle())
                        .placeholder(DrawableIds.odaas_action_spinner)
                        .error(DrawableIds.ic_odaas_action_error)
                        .fit()
                        .centerCrop()
                        .into(actionIcon);
            }

            // The action text view
            TextView actionText = new TextView(this.context);
            // Disabled-looking actions use the secondary light colour instead of the card action
            // text colour.
            actionText.setTextColor(ThemeAttributes.resolveColor(this.context,
                    enabled
                            ? AttrIds.odaas_attr_on_card_action_text
                            : AttrIds.odaas_attr_secondary_variant_light));
            actionText.setText(action.getValue());
            actionText.setTextSize(16);
            actionText.setTypeface(actionText.getTypeface(), Typeface.BOLD);
            actionText.setLineSpacing(0, 1.25f);

            // Enabled only changes the look; whether a click does anything depends on the
            // disable-selected-cards setting and the disabled positions.
            if (!isDisabledAt(position)) {
                actionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getListener(CardAdapter.this).onAction(action);
                    }
                });
            } else {
                // The layout was made clickable earlier, so this turns that off when no listener
                // is attached.
                actionLayout.setClickable(false);
            }

            actionLayout.addView(actionText);

            LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            actionParams.setMargins(0, (int) resources.getDimension(DimenIds._8sdp), 0, 0);

            holder.actionsGroup.addView(actionLayout, actionParams);

            holder.actionsGroup.setVisibility(View.VISIBLE);
            // Uses the configured orientation from the SDK, not layoutOrientation, with the screen
            // width value computed in computeColumns.
            if (bots.Orientation.VERTICAL.equals(getLayoutType())) {
                holder.actionsGroup.setChipSpacingHorizontal(screenWidthDp);
            }
        }
    }

    /**
     * Positions count as disabled only while disabling selected cards is configured, and then only
     * the selected and extra positions.
     */
    public boolean isDisabledAt(int position) {
        // Example: with the setting on, selectedPosition 2 and extraIndex 3, positions 2 and 3 get
        // no click listener; with it off no position is disabled.
        return (BotsSdk.getConfig().isDisableSelectedCards() &&
                (position == selectedPosition || position == extraIndex));
    }

    /**
     * False for a null pageUrl, for the NONE policy value unless showHidden is set, and for the
     * ALL policy value; the POSTBACK value disables only postback and location buttons, and any
     * other value enables the button. Example: with the POSTBACK value, a location button is
     * greyed while a button of another type stays enabled.
     */
    public final boolean isActionEnabled(String pageUrl, ChatButton action) {
        return pageUrl != null &&
                (showHidden || !PostbackPolicy.NONE.getValue().equals(pageUrl)) &&
                !PostbackPolicy.ALL.getValue().equals(pageUrl) &&
                !(PostbackPolicy.POSTBACK.getValue().equals(pageUrl) &&
                        (action.getType() == ChatButton.ButtonType.POSTBACK ||
                                action.getType() == ChatButton.ButtonType.LOCATION)
                );
    }

    /**
     * Returns the configured layout orientation, or null if no configuration is set.
     */
    public final bots.Orientation getLayoutType() {
        BotsConfiguration config = BotsSdk.getConfig();
        if (config == null) {
            return null;
        }
        LayoutConfig layoutConfig = config.getLayoutConfig();
        if (layoutConfig == null) {
            return null;
        }
        return layoutConfig.getOrientation();
    }

    /**
     * Indicate that card can not be clicked
     */
    public void setSelectedPosition(int position) {
        // Only stores the value; rows already bound keep their listeners until they are bound
        // again.
        this.selectedPosition = position;
    }

    /**
     * Indicate that an extra card should also be disabled
     */
    public void setExtraIndex(int index) {
        // Like setSelectedPosition, takes effect on the next bind; -1 adds no extra disabled
        // position.
        this.extraIndex = index;
    }

    /**
     * Setup the click handler for the given label in case a link is provided.
     */
    public final void setupLinkClick(final Card card, final TextView label) {
        // The card's image URL value serves as the link target.
        if (!TextUtils.isEmpty(card.getImageUrl())) {
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked again when clicked, reading the card as it is at that moment.
                    if (!TextUtils.isEmpty(card.getImageUrl())) {
                        Uri uri = Uri.parse(card.getImageUrl());
                        Intent intent;
                        // With the web view renderer the link opens in WebViewActivity through the
                        // webview_url extra; otherwise a generic view intent carries the URI with
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (BotsSdk.getConfig().getRenderer() == Renderer.WEBVIEW) {
                            intent = new Intent(getContext(CardAdapter.this).getApplicationContext(),
                                    WebViewActivity.class);
                            intent.putExtra("webview_url", String.valueOf(uri));
                        } else {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        getContext(CardAdapter.this).startActivity(intent);
                    }
                }
            });
        } else {
            // Clears any listener a recycled label still holds from a card that had a link.
            label.setOnClickListener(null);
        }
    }

    /**
     * Provide method to expose the listener
     */
    public static CardActionListener getListener(CardAdapter adapter) {
        // These static accessors let the anonymous click and image callbacks reach adapter fields.
        return adapter.listener;
    }

    public static Context getContext(CardAdapter view) {
        return view.context;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Compute the number of columns (cards per row) according to: Minimum padding for the entire
     * row - 48sdp each side, Card item width - 200sdp.
     *
     * @return Number of cards per row
     */
    public int computeColumns() {
        // Without a context the current columns value is returned unchanged, which is 0 at
        // construction.
        if (this.context != null) {
            Resources resources = this.context.getResources();
            // The context must be an Activity, since its window manager supplies the display
            // metrics.
            DisplayMetrics displayMetrics = new DisplayMetrics();

            ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            float scaledDensity = resources.getDisplayMetrics().density;

            screenHeightDp = (int) (displayMetrics.heightPixels / scaledDensity);
            screenWidthDp = (int) (displayMetrics.widthPixels / scaledDensity);

            // Padding counts 48sdp on each side; both dimensions are turned from pixels into dp to
            // compare with the screen width.
            int screenPaddingDp = (int) (resources.getDimension(DimenIds._48sdp) * 2 / scaledDensity);
            itemWidthDp = (int) (((int) resources.getDimension(DimenIds._200sdp)) / scaledDensity);

            if (itemWidthDp != 0) {
                // Example: a 1080 px screen at density 2.625 is 411 dp; with 96 dp of padding and
                // 200 dp per card, columns is (411 - 96) / 200 = 1 by integer division.
                columns = (screenWidthDp - screenPaddingDp) / itemWidthDp;
            }

            // Covers a width below one card and a zero item width, which skipped the division;
            // after this columns is at least 1.
            if (columns < 1) {
                tooNarrow = (true);
                columns = (1);
            }
        }
        return columns;
    }

    /**
     * Measures every card and keeps the tallest height, so all horizontal cards share it.
     */
    public final void measureCardHeight(CardViewHolder holder) {
        Resources resources = this.context.getResources();
        int titleHeight = 0;
        int descriptionHeight = 0;
        int actionsHeight = 0;

        for (Card card : (List<Card>) this.items) {

            if (card.getButtons() != null) {

                for (ChatButton action : (List<ChatButton>) card.getButtons()) {

                    if (TextUtils.isEmpty(action.getValue()))
                        continue;

                    // Action button emulation for measuring
                    // The card action layout
                    LinearLayout actionLayout = new LinearLayout(this.context);

                    // The action text view
                    TextView actionText = new TextView(this.context);
                    // Mirrors the text styling of addActionButton so measured sizes match what is
                    // later shown.
                    actionText.setText(action.getValue());
                    actionText.setTextSize(16);
                    actionText.setGravity(Gravity.CENTER);
                    actionText.setTypeface(actionText.getTypeface(), Typeface.BOLD);
                    actionText.setLineSpacing(0, 1.25f);

                    // Left padding depends on the presence of an image
                    int leftPadding = (int) resources.getDimension(TextUtils.isEmpty(action.getTitle())
                            ? DimenIds._12sdp
                            : DimenIds._36sdp);

                    // A 36sdp left padding reserves room for the icon when the action has an icon
                    // address; plain text actions use 12sdp as in addActionButton.
                    actionLayout.setPadding(leftPadding,
                            (int) resources.getDimension(DimenIds._8sdp),
                            (int) resources.getDimension(DimenIds._12sdp),
                            (int) resources.getDimension(DimenIds._8sdp));

                    LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    actionParams.setMargins(0, (int) resources.getDimension(DimenIds._8sdp), 0, 0);

                    actionLayout.addView(actionText);
                    // Emulated views go into the real holder's chip group so measuring uses its
                    // own spacing and wrapping.
                    holder.actionsGroup.addView(actionLayout, actionParams);

                    if (bots.Orientation.VERTICAL.equals(getLayoutType())) {
                        holder.actionsGroup.setChipSpacingHorizontal(screenWidthDp);
                    }
                }

                // Measured at exactly contentWidth with no height limit, so the height reflects
                // how many rows the buttons wrap into.
                holder.actionsGroup.measure(
                        View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                actionsHeight = holder.actionsGroup.getMeasuredHeight();
            }

            if (!TextUtils.isEmpty(card.getId())) {
                holder.titleView.setText(card.getId());
                holder.titleView.measure(
                        View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // The top margin is 8sdp when the card has an image and 12sdp otherwise, matching
                // the title margins bindCard sets.
                float topMargin = resources.getDimension(
                        !TextUtils.isEmpty(card.getSubtitle()) ? DimenIds._8sdp : DimenIds._12sdp);
                titleHeight = holder.titleView.getMeasuredHeight() + (int) Math.ceil(topMargin);
            }

            if (!TextUtils.isEmpty(card.getTitle())) {
                holder.descriptionView.setText(card.getTitle());
                holder.descriptionView.measure(
                        View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                float topMargin = this.context.getResources().getDimension(DimenIds._8sdp);
                descriptionHeight = holder.descriptionView.getMeasuredHeight() +
                        (int) Math.ceil(topMargin);
            }

            // Example: a 60 px title, 80 px description, 100 px of actions and a 52 px 20sdp give
            // 292; an image adds 120sdp, say 315 px, for 607.
            int cardHeight = titleHeight + descriptionHeight + actionsHeight +
                    (int) Math.ceil(resources.getDimension(DimenIds._20sdp));

            if (!TextUtils.isEmpty(card.getSubtitle()))
                cardHeight += this.context.getResources().getDimension(DimenIds._120sdp);

            // Only a taller card replaces the stored height, so the result is the maximum over all
            // cards.
            if (this.cardHeight < cardHeight) {
                this.cardHeight = cardHeight;
            }

            // Views are emptied after each card so the next card, and the real bind that follows,
            // start clean.
            holder.actionsGroup.removeAllViews();
            holder.titleView.setText(null);
            holder.descriptionView.setText(null);
        }
    }

    /**
     * Looks up the views of either row layout by id; both layouts need all nine ids, since later
     * calls use each view without null checks.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ConstraintLayout innerLayout;
        public ConstraintLayout imageLayout;
        public ImageView image;
        public ImageView imageError;
        public ProgressBar imageSpinner;
        public TextView titleView;
        public TextView descriptionView;
        public ChipGroup actionsGroup;

        public CardViewHolder(View view) {
            super(view);
            image = view.findViewById(ViewIds.odaas_card_image);
            imageError = view.findViewById(ViewIds.odaas_card_image_error);
            imageSpinner = view.findViewById(ViewIds.odaas_card_image_spinner);
            titleView = view.findViewById(ViewIds.odaas_card_title);
            descriptionView = view.findViewById(ViewIds.odaas_card_description);
            innerLayout = view.findViewById(ViewIds.odaas_card_inner_layout);
            imageLayout = view.findViewById(ViewIds.odaas_card_image_layout);
            actionsGroup = view.findViewById(ViewIds.odaas_card_actions_layout);
            cardView = view.findViewById(ViewIds.odaas_card_layout);
        }

        public static void hideViews(CardViewHolder viewHolder) {
            viewHolder.hideSecondaryViews();
        }

        public static void clearContent(CardViewHolder viewHolder) {
            viewHolder.clearImageAndText();
        }

        public final void clearImageAndText() {
            image.setImageDrawable(null);

            titleView.setText(null);
            descriptionView.setText(null);

            // addActionButton appends new views on every bind, so they are removed here to keep
            // them from piling up.
            actionsGroup.removeAllViews();
        }

        /**
         * cardView and innerLayout stay visible; bindCard shows each other part again only when
         * the card has the matching content.
         */
        public final void hideSecondaryViews() {
            imageError.setVisibility(View.GONE);
            imageSpinner.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
            actionsGroup.setVisibility(View.GONE);
        }
    }
}
