/*
 * Fetches the app's release history from the server, lists it, and on tapping a row or its details
 * button opens a dialog with that release's detail entries. onCreateView fills the footer labels
 * and, when a network is available, calls loadVersionHistory, which builds a VersionRequest from
 * the session role and facility codes and sends it through the pinned Retrofit client. A 200 reply
 * whose body status is also 200 replaces versionHistories and binds it to the list. A 401 leads to
 * fetchLogin and an SSL failure leads to refreshSession, and either one calls loadVersionHistory
 * again when it succeeds. The row click, the adapter's button and the dialog share versionDetails
 * and detailsDialog, and a new dialog always replaces the previous one.
 */
package app.versionhistory;

import app.network.ApiService;
import app.network.RetrofitProvider;
import app.common.AppHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.FragmentVersionBinding;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.versionHistory.AndroidVersion;
import com.wd.delivers.model.versionHistory.VersionHistory;
import com.wd.delivers.model.versionHistory.VersionHistoryDetail;
import com.wd.delivers.model.versionHistory.VersionRequest;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

public class VersionHistoryFragment extends Fragment {
    /**
     * Starts empty and is replaced by the server list in loadVersionHistory. The same object is
     * handed to the list adapter, so a clicked row's position indexes exactly the item that row
     * shows.
     */
    public List versionHistories = new ArrayList<>();
    /**
     * Cleared and refilled with copies on every row or button click, then passed to the dialog
     * adapter. The same list object is reused for every dialog.
     */
    public List versionDetails = new ArrayList<>();
    public UserSession session;
    /**
     * Kept so that showDetailsDialog can dismiss the previous dialog before it builds a new one,
     * and so that the close button can dismiss the current one.
     */
    public AlertDialog detailsDialog = null;
    public View rootView, dialogView;
    public FragmentVersionBinding binding;
    public AlertDialog.Builder dialogBuilder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = FragmentVersionBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        // Clears any views already in the container before this fragment's root is returned.
        // Without this, leftover children would stay under this screen.
        if (container != null)
            container.removeAllViews();
        session = new UserSession(requireContext());
        binding.tvPoweredBy.setText(BiometricAuthHelper.getPoweredDsvLabel(requireContext(),requireActivity()));
        binding.tvVersion.setText(BiometricAuthHelper.getVersionLabel(requireContext(),requireActivity()));
        // When there is no connection, no request is sent and only the network alert appears, so
        // the list stays empty until the screen is opened again.
        if(AppHelper.isNetworkConnected(requireContext())){
            loadVersionHistory();
        } else{
            DialogUtils.showNetworkAlert(requireContext());
        }
        // The listeners are attached after the request is queued. Because the call is
        // asynchronous, they only fire once an adapter has been set on the list.
        binding.lvVersions.setOnItemClickListener(this::onVersionItemClick);
        binding.btnBack.setOnClickListener(this::openMainActivity);
        return rootView;
    }
    /**
     * Turns a tapped row into dialog data. It copies the title, summary and description of each
     * detail of the release at that position into new VersionHistoryDetail objects in
     * versionDetails. It then opens the dialog with the release version as the header. For
     * example, a release with three details produces a dialog with three rows.
     */
    private void onVersionItemClick(AdapterView parent, View view, int position, long id) {
        VersionHistory item = (VersionHistory) versionHistories.get(position);
        List dtl = item.getVersionHistoryDetails();
        versionDetails.clear();
        for (int j = 0; j < dtl.size(); j++) {
            VersionHistoryDetail itemDetail = new VersionHistoryDetail();
            itemDetail.setVersionTitle(((VersionHistoryDetail) dtl.get(j)).getVersionTitle());
            itemDetail.setVersionSummary(((VersionHistoryDetail) dtl.get(j)).getVersionSummary());
            itemDetail.setVersionDescription(((VersionHistoryDetail) dtl.get(j)).getVersionDescription());
            versionDetails.add(itemDetail);
        }
        showDetailsDialog(versionDetails,item.getVersion());
    }
    /**
     * This is an inner class so that a row's button can reach the fragment's versionDetails and
     * showDetailsDialog. getView inflates version_items itself, so the resource id passed to super
     * is never used to build rows.
     */
    public class VersionHistoryAdapter extends ArrayAdapter {
        public final List histories;
        public VersionHistoryAdapter(Context context, int resource, List matchedItems) {
            super(context, resource, matchedItems);
            this.histories = matchedItems;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                // Only a null convertView is inflated. A recycled row is rebound in place,
                // including a fresh button listener that carries the new position.
                if (convertView == null) {
                    LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = vi.inflate(R.layout.version_items, null);
                }
                VersionHistory item = (VersionHistory) histories.get(position);
                // For a null item, the recycled row keeps its previous text and listener.
                if (item != null) {
                    // An empty or null version shows the dash label instead of blank text. The
                    // date below follows the same rule.
                    if (TextUtils.isEmpty(item.getVersion())) {
                        ((TextView) convertView.findViewById(R.id.val_release_version)).setText(R.string.label_dash);
                    } else {
                        ((TextView) convertView.findViewById(R.id.val_release_version)).setText(item.getVersion());
                    }
                    if (TextUtils.isEmpty(item.getVersionDate())) {
                        ((TextView) convertView.findViewById(R.id.val_release_date)).setText(R.string.label_dash);
                    } else {
                        ((TextView) convertView.findViewById(R.id.val_release_date)).setText(item.getVersionDate());
                    }
                    ((ImageButton) convertView.findViewById(R.id.more_details)).setOnClickListener(view -> showDetailsForItem(position, view));
                }
            } catch (Exception e) {
                // A binding failure is only printed. The row is still returned, possibly with
                // partly updated text.
                e.printStackTrace();
            }
            // convertView is null only if inflation itself failed. In that case this throws
            // NullPointerException instead of handing null to the ListView.
            Objects.requireNonNull(convertView);
            return convertView;
        }

        /**
         * This is the button's path to the dialog. It does the same copy into versionDetails as
         * onVersionItemClick, using the position captured when the row was last bound.
         */
        private void showDetailsForItem(int position, View view) {
            VersionHistory item = (VersionHistory) histories.get(position);
            List dtl = item.getVersionHistoryDetails();
            versionDetails.clear();
            for (int j = 0; j < dtl.size(); j++) {
                VersionHistoryDetail itemDetail = new VersionHistoryDetail();
                itemDetail.setVersionTitle(((VersionHistoryDetail) dtl.get(j)).getVersionTitle());
                itemDetail.setVersionSummary(((VersionHistoryDetail) dtl.get(j)).getVersionSummary());
                itemDetail.setVersionDescription(((VersionHistoryDetail) dtl.get(j)).getVersionDescription());
                versionDetails.add(itemDetail);
            }
            showDetailsDialog(versionDetails,item.getVersion());
        }
    }
    /**
     * Builds and shows the details dialog for one release, dismissing any dialog that is already
     * open. The minimum size is taken from the visible window frame: a 1080x2000 frame gives at
     * least 972x1200 pixels, since 1080*0.9 is 972 and 2000*0.6 is 1200.
     */
    public final void showDetailsDialog(List list, String version) {
        try {
            if (detailsDialog != null) detailsDialog.dismiss();
            Rect displayRectangle = new Rect();
            Window window = requireActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_version_details, null);
            dialogView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            dialogView.setMinimumHeight((int) (displayRectangle.height() * 0.6f));
            dialogBuilder = new AlertDialog.Builder(requireContext());
            // Because the dialog is not cancelable, the back key and outside touches leave it
            // open. Only the close button dismisses it.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setView(dialogView);
            detailsDialog = dialogBuilder.create();
            ListView listView =  dialogView.findViewById(R.id.list_version_details);
            TextView tvVersion =  dialogView.findViewById(R.id.val_release_version);
            tvVersion.setText(version);
            ImageButton ivClose = dialogView.findViewById(R.id.tv_version_close);
            ivClose.setOnClickListener(this::dismissDetailsDialog);
            // R.id.list_picked only reaches the ArrayAdapter constructor. VersionDetailsAdapter's
            // getView inflates its own layout.
            listView.setAdapter(new VersionDetailsAdapter(getContext(), R.id.list_picked, list));
            detailsDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is only reachable from the close button, which exists only after detailsDialog has been
     * created and assigned in showDetailsDialog.
     */
    private void dismissDetailsDialog(View view) {
        detailsDialog.dismiss();
    }
    /**
     * Static, so it reads only the list it is given and never touches fragment state.
     */
    public static class VersionDetailsAdapter extends ArrayAdapter {
        public final List details;

        public VersionDetailsAdapter(Context context, int resource, List details) {
            super(context, resource, details);
            this.details = details;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                if (convertView == null) {
                    LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = vi.inflate(R.layout.version_details_items, null);
                }
                VersionHistoryDetail detail = (VersionHistoryDetail) details.get(position);
                // The title is set as given, even when empty. Summary and description fall back to
                // the dash label when empty or null.
                if (detail != null) {
                    ((TextView) convertView.findViewById(R.id.val_title)).setText(detail.getVersionTitle());
                    if (TextUtils.isEmpty(detail.getVersionSummary())) {
                        ((TextView) convertView.findViewById(R.id.val_summary)).setText(R.string.label_dash);
                    } else {
                        ((TextView) convertView.findViewById(R.id.val_summary)).setText(detail.getVersionSummary());
                    }
                    if (TextUtils.isEmpty(detail.getVersionDescription())) {
                        ((TextView) convertView.findViewById(R.id.val_desc)).setText(R.string.label_dash);
                    } else {
                        ((TextView) convertView.findViewById(R.id.val_desc)).setText(detail.getVersionDescription());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Objects.requireNonNull(convertView);
            return convertView;
        }
    }

    /**
     * Shows a progress dialog and sends the helper's SSL check call with the failure text. When
     * handleCertificateResponse accepts the reply, the version list is requested again. Otherwise
     * nothing further happens here.
     */
    public void refreshSession(String error) {
        try {
            DialogUtils.showProgress(requireContext());
            BiometricAuthHelper.sslCheckCall(requireContext(),error).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    // A screen left meanwhile only has its progress dialog closed.
                    if (isAdded()) {
                        BiometricAuthHelper.showAlertDialog(requireContext(), t.toString());
                    } else {
                        DialogUtils.dismissProgressDialog();
                    }
                }
                @Override
                public void onResponse(Call call, Response response) {
                    // If the screen was left while the check ran, the progress dialog is closed
                    // and no reload starts.
                    if (!isAdded()) {
                        DialogUtils.dismissProgressDialog();
                    } else if (BiometricAuthHelper.handleCertificateResponse(response,requireContext())) {
                        loadVersionHistory();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Called after a 401. It logs in again with the Android id and the helper-built login request.
     * On an accepted reply it retries loadVersionHistory, and otherwise it sends the user to the
     * login screen.
     */
    public void fetchLogin() {
        try {
            DialogUtils.showProgress(requireContext());
            RetrofitProvider.getRetrofitPinned(requireContext())
                    .create(ApiService.class)
                    .getDSVLogin(AppHelper.getAndroidId(requireContext()), BiometricAuthHelper.buildLoginRequest(requireContext()))
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            DialogUtils.dismissProgressDialog();
                            // SSL failures go to refreshSession whether or not the fragment is
                            // attached. Other failures show the unable alert only while the
                            // fragment is attached.
                            if (t instanceof SSLException) {
                                refreshSession(t.toString());
                            } else if (isAdded()) {
                                DialogUtils.showUnableAlertDialog(getContext());
                            }
                        }
                        @Override
                        public void onResponse(Call call, retrofit2.Response response) {
                            try {
                                DialogUtils.dismissProgressDialog();
                                // When detached, requireActivity throws here. The catch below
                                // prints it and neither reload nor navigation happens.
                                if (BiometricAuthHelper.handleIdpResponse(response,requireActivity(),requireContext())) {
                                    loadVersionHistory();
                                } else {
                                    AppHelper.navigateToLogin(requireActivity(), requireContext());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests the version list for the current role and facilities and routes the reply by HTTP
     * code. It is also the retry target after refreshSession and fetchLogin succeed.
     */
    public void loadVersionHistory() {
        try {
            DialogUtils.showProgress(requireContext());
            VersionRequest request = new VersionRequest();
            request.setAppType(getString(R.string.appOS));
            request.setAppVersion(getString(R.string.appVersion));
            List<String> facCodes = new ArrayList<>();
            List<String> facCodeArg = new ArrayList<>();
            // Truckers send no facility codes; warehouse users send their facility together with the LSP code
            if (!session.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker))) {
                if (session.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))) {
                    facCodes.add(session.getFacilityCodes());
                    // The warehouse facility string becomes a single list element with every
                    // bracket removed. For example, "F1" becomes ["F1"], and "[F1,F2]" also
                    // becomes one element, "F1,F2", which is never split. Only this branch sets
                    // the LSP code.
                    facCodeArg.add(Arrays.toString(facCodes.toArray()).replace("[", "").replace("]", ""));
                    request.setFacilityCodes(facCodeArg);
                    request.setLspCode(session.getLspId());
                } else {
                    if (!TextUtils.isEmpty(session.getFacilityCodes())) {
                        // Splits the stored string on commas and strips the whitespace around each
                        // part. For example, "[F1, F2 ,F3]" becomes ["F1","F2","F3"]. An empty or
                        // null string sends null facility codes instead of an empty list.
                        facCodeArg.addAll(Arrays.asList(StringUtils.stripAll(session.getFacilityCodes().replace("[", "").replace("]", "").split(","))));
                        request.setFacilityCodes(facCodeArg);
                    } else {
                        request.setFacilityCodes(null);
                    }
                }
            } else {
                request.setFacilityCodes(null);
            }
            // The request carries the auth header and the Android id alongside the body.
            RetrofitProvider.getRetrofitPinned(requireContext()).create(ApiService.class).
                    versionhistory(AppHelper.getAuthHeader(requireContext()), AppHelper.getAndroidId(requireContext()), request).
                    enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            DialogUtils.dismissProgressDialog();
                            if (t instanceof SSLException) {
                                refreshSession(t.toString());
                            } else if (isAdded()) {
                                DialogUtils.showUnableAlertDialog(requireContext());
                            }
                        }
                        @Override
                        public void onResponse(Call call, retrofit2.Response response) {
                            // The progress dialog is closed on every reply, even for a detached
                            // fragment, before the attached check returns.
                            int currentResponseCode = response.code();
                            DialogUtils.dismissProgressDialog();
                            // A screen left meanwhile shows nothing.
                            if (!isAdded()) {
                                return;
                            }
                            // HTTP 200 alone is not success. The body's own status code must also
                            // be 200; otherwise the server's status message is shown. A bad or
                            // null body throws inside the try and is only printed.
                            if (currentResponseCode == 200) {
                                try {
                                    AndroidVersion androidVersion = (AndroidVersion) response.body();
                                    if (androidVersion.getStatusCode() == 200) {
                                        versionHistories = androidVersion.getVersionHistory();
                                        // versionHistories is reassigned before the adapter is
                                        // built around it, so row clicks and adapter rows index
                                        // the same list.
                                        binding.lvVersions.setAdapter(new VersionHistoryAdapter(getContext(), R.id.lv_lsps, versionHistories));
                                    } else {
                                        DialogUtils.showAlertDialog(requireActivity(), androidVersion.getStatusMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (currentResponseCode == 429) {
                                // For rate limiting, the raw response is passed to showApiError.
                                AppHelper.showApiError(requireContext(), response);
                            } else if (currentResponseCode == 401) {
                                // Each 401 starts a fresh login, and a successful login calls
                                // loadVersionHistory again. A repeated 401 therefore repeats this
                                // cycle.
                                fetchLogin();
                            } else {
                                DialogUtils.showAlertDialog(requireActivity(), "Something went wrong with the Version API!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Goes back by starting MainActivity as a new activity with a slide-right animation rather
     * than popping this fragment. overridePendingTransition must follow startActivity for the
     * animation to apply.
     */
    private void openMainActivity(View view) {
        Intent intent = new Intent(getContext(), MainActivity.class);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

}
