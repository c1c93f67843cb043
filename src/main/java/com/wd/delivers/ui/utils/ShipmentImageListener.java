package com.wd.delivers.ui.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Click handler that holds the views and data of one list item, so that a click can be passed to
 * DialogUtils.onNextShipmentClicked with that item's position.
 */
public final class ShipmentImageListener implements View.OnClickListener {
    public final int position;
    public final Context context;
    public final View anchorView;
    public final ArrayList items;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;

    public ShipmentImageListener(final View anchorView, final ArrayList items, final TextView titleView, final ImageView imageView, final Context context, final int position, final TextView subtitleView) {
        this.anchorView = anchorView;
        this.items = items;
        this.titleView = titleView;
        this.imageView = imageView;
        this.context = context;
        this.position = position;
        this.subtitleView = subtitleView;
    }

    @Override
    public final void onClick(final View view) {
        // The clicked view is passed last, along with the anchor view captured when the listener
        // was built.
        DialogUtils.onNextShipmentClicked(this.anchorView, this.items, this.titleView, this.imageView, this.context, this.position, this.subtitleView, view);
    }
}
