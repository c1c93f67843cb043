/*
 * Binds the language_selection layout's six required child views to typed fields. inflate builds
 * the tree and passes its root to bind, which looks up each id in constructor order and either
 * returns a full binding or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wd.delivers.R;

import androidx.viewbinding.ViewBindings;

public final class LanguageSelectionBinding {
    /**
     * The root must be a RelativeLayout because bind casts to that type after all lookups succeed.
     */
    public final RelativeLayout rootView;

    public final TextView buttonNext;

    public final RelativeLayout headerPart;

    public final ImageButton imgLang;

    public final TextView lblHeader;

    public final ListView listLanguages;

    /**
     * Here ll_footer is a LinearLayout, unlike the RelativeLayout footer in the submission and
     * review layouts; a view of another class under this id throws ClassCastException in bind.
     */
    public final LinearLayout llFooter;

    public LanguageSelectionBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonNext,
            @NonNull RelativeLayout headerPart, @NonNull ImageButton imgLang,
            @NonNull TextView lblHeader, @NonNull ListView listLanguages,
            @NonNull LinearLayout llFooter) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.headerPart = headerPart;
        this.imgLang = imgLang;
        this.lblHeader = lblHeader;
        this.listLanguages = listLanguages;
        this.llFooter = llFooter;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a null parent while attachToParent is true fails with a NullPointerException at
     * addView; with a parent and false, the root only takes its layout parameters from it.
     */
    @NonNull
    public static LanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.language_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageSelectionBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // First of six lookups; whichever required id is absent earliest in this order is the
            // one named in the exception below.
            id = R.id.button_next;
            TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.header_part;
            RelativeLayout headerPart = ViewBindings.findChildViewById(rootView, id);
            if (headerPart == null) {
                break missingId;
            }

            id = R.id.img_lang;
            ImageButton imgLang = ViewBindings.findChildViewById(rootView, id);
            if (imgLang == null) {
                break missingId;
            }

            id = R.id.lbl_header;
            TextView lblHeader = ViewBindings.findChildViewById(rootView, id);
            if (lblHeader == null) {
                break missingId;
            }

            id = R.id.list_languages;
            ListView listLanguages = ViewBindings.findChildViewById(rootView, id);
            if (listLanguages == null) {
                break missingId;
            }

            id = R.id.ll_footer;
            LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            // Returns only once all six views are non-null, so every field of the result is
            // usable.
            return new LanguageSelectionBinding((RelativeLayout) rootView, buttonNext, headerPart,
                    imgLang, lblHeader, listLanguages, llFooter);
        }
        // getResourceName resolves the numeric id left in id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
