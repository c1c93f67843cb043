/*
 * Shows a bottom sheet that lists the LSP entries passed under the "lspList" argument. Each row
 * shows a name, a logo and a marker on the entry whose name matches the stored LSP name. Tapping
 * an entry saves its name, code and IOT status into UserSession, sets the remember-facility flag
 * and swaps the host container to Dashboard. The fragment and its inner adapter share the lspList
 * field, so a tap position indexes the same list the rows were drawn from. On a rooted device or
 * an emulator a tap only shows an alert.
 */
package com.wd.delivers.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.LspListBinding;
import app.common.AppHelper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.wd.delivers.R;
import com.wd.delivers.model.lspModel.Lsp;
import com.wd.delivers.ui.dashboard.Dashboard;

import java.util.ArrayList;

public class LspSelectSheet extends BottomSheetDialogFragment {

    public LspListBinding binding;
    public ArrayList lspList = new ArrayList();

    public Context context;
    public UserSession prefs;


    /**
     * The device check runs before anything is saved, so a blocked tap leaves the stored selection
     * unchanged.
     */
    private void onLspSelected(AdapterView parent, View view, int position, long id) {
        if (AppHelper.isRooted() || AppHelper.isEmulator()) {
            DialogUtils.showAlertDialog(context, getString(R.string.dialog_rooted));
        } else {
            try {
                // Dismissed first; if a later step throws, the sheet is already gone and the error
                // is only logged.
                super.dismiss() ;

                Lsp s = (Lsp) lspList.get(position);

                prefs.setLspName(s.getLspName());
                //getting facility values
                prefs.setFacilityId(prefs.getFacilityId());
                prefs.setLspId(s.getLspCode());
                prefs.setRememberFacility(true);
                // ModeSelectSheet later reads this value to decide whether its scan entry is
                // shown.
                prefs.setIotStatus(s.getIotStatus());

                Fragment dashboard = new Dashboard();
                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.nav_host_fragment, dashboard);
                // Replaces whatever sits in nav_host_fragment with a new Dashboard.
                transaction.commit();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LspListBinding.inflate(getLayoutInflater());
        context = getContext();
        prefs = new UserSession(getContext());

        binding.textCountryName.setText(prefs.getCountryName());
        binding.textBranchName.setText(prefs.getBranchName());

        // requireArguments throws if the sheet was shown without arguments.
        Bundle b = this.requireArguments();
        lspList = (ArrayList) b.getSerializable("lspList");
        LspAdapter auditListAdapter = new LspAdapter(context, R.id.lv_lsps_change, lspList);
        binding.listLsps.setAdapter(auditListAdapter);
        binding.listLsps.setOnItemClickListener(this::onLspSelected);
        return binding.getRoot();
    }

    public static class ViewHolder {
        public ImageView logoView;
    }

    public class LspAdapter extends ArrayAdapter {
        public LspAdapter(Context context, int textViewResourceId, ArrayList objects) {
            super(context, textViewResourceId, objects);
            // Rebinds the outer field to the list handed to the adapter, which keeps tap positions
            // and drawn rows on one list.
            lspList = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            try {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                ViewHolder holder;
                // A recycled row keeps its holder in the view tag, so only new rows are inflated
                // and searched for the logo view.
                if (v == null) {
                    v = vi.inflate(R.layout.lsp_list_even, null);
                    holder = new ViewHolder();
                    holder.logoView = v.findViewById(R.id.img_lsp_icon);
                    v.setTag(holder);
                } else {
                    holder = (ViewHolder) v.getTag();
                }
                Lsp i = (Lsp) lspList.get(position);
                if (i != null) {
                    // The stored name defaults to "--", so before any selection no row is marked
                    // unless an entry is itself named "--".
                    if (prefs.getLspName().equalsIgnoreCase(i.getLspName()))
                        v.findViewById(R.id.lsp_selected).setVisibility(View.VISIBLE);
                    else
                        v.findViewById(R.id.lsp_selected).setVisibility(View.GONE);
                    ((TextView) v.findViewById(R.id.text_lsp_name)).setText(i.getLspName());

                    Bitmap bitmapImage;
                    // A null or empty logo uses the bundled default image. Otherwise the text is
                    // Base64-decoded into a bitmap, and bytes that do not form an image give a
                    // null bitmap.
                    if (TextUtils.isEmpty(i.getLogo())) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.img_default_lsp, null);
                        bitmapImage = bitmapDrawable.getBitmap();
                        holder.logoView.setImageBitmap(bitmapImage);
                    } else {
                        byte[] decodedString = Base64.decode(i.getLogo(), Base64.DEFAULT);
                        bitmapImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        holder.logoView.setImageBitmap(bitmapImage);
                    }
                }
            } catch (Exception e) {
                // A failure while binding is logged, and the row is returned as far as it got.
                e.printStackTrace();
            }

            return v;
        }
    }
}
