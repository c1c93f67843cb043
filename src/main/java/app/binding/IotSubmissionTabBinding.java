/*
 * Connects the iot_submission_tab layout to typed fields so callers reach its 26 required child
 * views without repeated lookups. A caller either calls inflate, which builds the view tree and
 * then hands its root to bind, or calls bind directly on a tree it already has. bind searches the
 * tree for each required id in the same order as the constructor arguments, then stores every view
 * in a public final field. Once built, a binding never changes; it holds references only, and the
 * view tree keeps owning the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wd.delivers.R;

import androidx.viewbinding.ViewBindings;

public final class IotSubmissionTabBinding {
    /**
     * Root of the layout; bind casts the given view to RelativeLayout, so the layout's top element
     * must stay a RelativeLayout.
     */
    public final RelativeLayout rootView;

    public final ImageButton btnDisplayImages;

    public final TextView buttonCancel;

    public final TextView buttonPickup;

    public final MaterialCardView cardImages;

    public final LinearLayout chooseCamera;

    public final LinearLayout chooseGallery;

    public final AppCompatAutoCompleteTextView etValSignBy;

    public final TextInputEditText etValSignByLast;

    public final TextView hintSignature;

    public final ImageButton imgCamera;

    public final ImageButton imgGallery;

    public final TextInputEditText inputComments;

    public final TextInputLayout layoutComments;

    public final LinearLayout layoutSignBox;

    public final LinearLayout layoutSignature;

    public final RelativeLayout llFooter;

    public final LinearLayout signature;

    public final TextView textClearSign;

    public final TextView textDate;

    public final TextView textIotId;

    public final TextView textRemarks;

    public final TextView textValDatetime;

    public final TextView textValIotId;

    public final TextView textValRemarks;

    public final TextView tvPoweredBy;

    public final TextView tvVerValue;

    public IotSubmissionTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnDisplayImages,
            @NonNull TextView buttonCancel, @NonNull TextView buttonPickup,
            @NonNull MaterialCardView cardImages, @NonNull LinearLayout chooseCamera,
            @NonNull LinearLayout chooseGallery, @NonNull AppCompatAutoCompleteTextView etValSignBy,
            @NonNull TextInputEditText etValSignByLast, @NonNull TextView hintSignature,
            @NonNull ImageButton imgCamera, @NonNull ImageButton imgGallery,
            @NonNull TextInputEditText inputComments, @NonNull TextInputLayout layoutComments,
            @NonNull LinearLayout layoutSignBox, @NonNull LinearLayout layoutSignature,
            @NonNull RelativeLayout llFooter, @NonNull LinearLayout signature,
            @NonNull TextView textClearSign, @NonNull TextView textDate, @NonNull TextView textIotId,
            @NonNull TextView textRemarks, @NonNull TextView textValDatetime,
            @NonNull TextView textValIotId, @NonNull TextView textValRemarks,
            @NonNull TextView tvPoweredBy, @NonNull TextView tvVerValue) {
        this.rootView = rootView;
        this.btnDisplayImages = btnDisplayImages;
        this.buttonCancel = buttonCancel;
        this.buttonPickup = buttonPickup;
        this.cardImages = cardImages;
        this.chooseCamera = chooseCamera;
        this.chooseGallery = chooseGallery;
        this.etValSignBy = etValSignBy;
        this.etValSignByLast = etValSignByLast;
        this.hintSignature = hintSignature;
        this.imgCamera = imgCamera;
        this.imgGallery = imgGallery;
        this.inputComments = inputComments;
        this.layoutComments = layoutComments;
        this.layoutSignBox = layoutSignBox;
        this.layoutSignature = layoutSignature;
        this.llFooter = llFooter;
        this.signature = signature;
        this.textClearSign = textClearSign;
        this.textDate = textDate;
        this.textIotId = textIotId;
        this.textRemarks = textRemarks;
        this.textValDatetime = textValDatetime;
        this.textValIotId = textValIotId;
        this.textValRemarks = textValRemarks;
        this.tvPoweredBy = tvPoweredBy;
        this.tvVerValue = tvVerValue;
    }

    /**
     * Returns the same rootView on every call, the top view of the bound tree that a caller places
     * into its screen or parent.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, so the root gets no layout parameters from a
     * container and is not attached anywhere.
     */
    @NonNull
    public static IotSubmissionTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds a fresh tree from R.layout.iot_submission_tab on every call and returns a new binding
     * for it. If attachToParent is true, parent must be non-null, or parent.addView throws a
     * NullPointerException.
     */
    @NonNull
    public static IotSubmissionTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the layout's own root rather than parent;
        // parent, when non-null, still supplies the layout parameters for that root.
        View root = inflater.inflate(R.layout.iot_submission_tab, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout's top view, which
        // bind needs for its cast; attaching inside inflate would return parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry all 26 required ids, so it can also wrap a tree
     * inflated elsewhere. It returns only when every lookup succeeds; otherwise it throws before
     * any binding exists, so a caller never receives a partly filled object.
     */
    @NonNull
    public static IotSubmissionTabBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // The labeled block lets each failed lookup jump straight past the return to the error
        // code below, with id still holding the id that failed.
        missingId: {
            // Each lookup is cast to the field's type at the assignment, so a view with this id
            // but another class, such as a plain Button, throws ClassCastException instead of
            // reaching the missing-id path.
            id = R.id.btn_display_images;
            ImageButton btnDisplayImages = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplayImages == null) {
                break missingId;
            }

            // If both button_cancel and text_date are absent, this lookup fails first, so the
            // exception names only button_cancel; once it is restored, the next run reports
            // text_date.
            id = R.id.button_cancel;
            TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_pickup;
            TextView buttonPickup = ViewBindings.findChildViewById(rootView, id);
            if (buttonPickup == null) {
                break missingId;
            }

            id = R.id.card_images;
            MaterialCardView cardImages = ViewBindings.findChildViewById(rootView, id);
            if (cardImages == null) {
                break missingId;
            }

            id = R.id.choose_camera;
            LinearLayout chooseCamera = ViewBindings.findChildViewById(rootView, id);
            if (chooseCamera == null) {
                break missingId;
            }

            id = R.id.choose_gallery;
            LinearLayout chooseGallery = ViewBindings.findChildViewById(rootView, id);
            if (chooseGallery == null) {
                break missingId;
            }

            id = R.id.et_val_sign_by;
            AppCompatAutoCompleteTextView etValSignBy = ViewBindings.findChildViewById(rootView, id);
            if (etValSignBy == null) {
                break missingId;
            }

            id = R.id.et_val_sign_by_last;
            TextInputEditText etValSignByLast = ViewBindings.findChildViewById(rootView, id);
            if (etValSignByLast == null) {
                break missingId;
            }

            id = R.id.hint_signature;
            TextView hintSignature = ViewBindings.findChildViewById(rootView, id);
            if (hintSignature == null) {
                break missingId;
            }

            id = R.id.img_camera;
            ImageButton imgCamera = ViewBindings.findChildViewById(rootView, id);
            if (imgCamera == null) {
                break missingId;
            }

            id = R.id.img_gallery;
            ImageButton imgGallery = ViewBindings.findChildViewById(rootView, id);
            if (imgGallery == null) {
                break missingId;
            }

            id = R.id.input_comments;
            TextInputEditText inputComments = ViewBindings.findChildViewById(rootView, id);
            if (inputComments == null) {
                break missingId;
            }

            id = R.id.layout_comments;
            TextInputLayout layoutComments = ViewBindings.findChildViewById(rootView, id);
            if (layoutComments == null) {
                break missingId;
            }

            id = R.id.layout_sign_box;
            LinearLayout layoutSignBox = ViewBindings.findChildViewById(rootView, id);
            if (layoutSignBox == null) {
                break missingId;
            }

            id = R.id.layout_signature;
            LinearLayout layoutSignature = ViewBindings.findChildViewById(rootView, id);
            if (layoutSignature == null) {
                break missingId;
            }

            id = R.id.ll_footer;
            // ll_footer is a RelativeLayout in this layout, while the language and login bindings
            // map the same id name to a LinearLayout, so a footer change must match each layout's
            // own declaration.
            RelativeLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.signature;
            LinearLayout signature = ViewBindings.findChildViewById(rootView, id);
            if (signature == null) {
                break missingId;
            }

            id = R.id.text_clear_sign;
            TextView textClearSign = ViewBindings.findChildViewById(rootView, id);
            if (textClearSign == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            // The id spelling text_iotID differs from the field name textIotId; if no resource
            // defines this name the line fails to compile, and if only another layout defines it
            // the lookup returns null at runtime.
            id = R.id.text_iotID;
            TextView textIotId = ViewBindings.findChildViewById(rootView, id);
            if (textIotId == null) {
                break missingId;
            }

            id = R.id.text_remarks;
            TextView textRemarks = ViewBindings.findChildViewById(rootView, id);
            if (textRemarks == null) {
                break missingId;
            }

            id = R.id.text_val_datetime;
            TextView textValDatetime = ViewBindings.findChildViewById(rootView, id);
            if (textValDatetime == null) {
                break missingId;
            }

            id = R.id.text_val_iotID;
            TextView textValIotId = ViewBindings.findChildViewById(rootView, id);
            if (textValIotId == null) {
                break missingId;
            }

            id = R.id.text_val_remarks;
            TextView textValRemarks = ViewBindings.findChildViewById(rootView, id);
            if (textValRemarks == null) {
                break missingId;
            }

            // The field is named tvPoweredBy but the id is tv_powered_dsv, so searching the layout
            // for the field name will not find this view.
            id = R.id.tv_powered_dsv;
            TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
            if (tvPoweredBy == null) {
                break missingId;
            }

            id = R.id.tv_ver_value;
            TextView tvVerValue = ViewBindings.findChildViewById(rootView, id);
            if (tvVerValue == null) {
                break missingId;
            }

            // The cast runs only after all lookups pass, so a root of the wrong type throws
            // ClassCastException rather than the missing-view error.
            return new IotSubmissionTabBinding((RelativeLayout) rootView, btnDisplayImages,
                    buttonCancel, buttonPickup, cardImages, chooseCamera, chooseGallery,
                    etValSignBy, etValSignByLast, hintSignature, imgCamera, imgGallery,
                    inputComments, layoutComments, layoutSignBox, layoutSignature, llFooter,
                    signature, textClearSign, textDate, textIotId, textRemarks, textValDatetime,
                    textValIotId, textValRemarks, tvPoweredBy, tvVerValue);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name in package:id/name form, for example ending in id/button_cancel, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing was dereferenced; a caller handling
        // a failed bind must catch this type, and the tree passed in is left unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
