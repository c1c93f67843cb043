/*
 * Shows the privacy policy from the session's privacy link in a WebView. onCreateView marks the
 * activity, sets the toolbar title, stops the dashboard's auto update and enables JavaScript. It
 * then calls loadPrivacyPage, which installs a client that shows a progress dialog on the first
 * loaded resource, dismisses it when a page finishes and keeps every link inside the WebView.
 * Unlike the admin portal, the page loads without a network check and without clearing stored web
 * data.
 */
package info.pages;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.WdBoxBinding;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.dashboard.Dashboard;
import com.wd.delivers.ui.utils.UserSession;

public class PrivacyFragment extends Fragment {
    public MainActivity activity;
    public Context context;
    public UserSession session;

    public WdBoxBinding binding;
    public ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        BiometricAuthHelper.secureActivity(requireActivity());
        binding = WdBoxBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        if (container != null) {
            container.removeAllViews();
        }
        context = getContext();
        session = new UserSession(requireContext());
        // activity and context are the same object; the cast throws ClassCastException when the
        // host is not MainActivity.
        activity = (MainActivity) context;

        BiometricAuthHelper.hideLtlIcon(activity);
        BiometricAuthHelper.setToolbarTitle(activity, getString(R.string.label_privacy));

        Dashboard.stopAutoUpdate();
        binding.webView.setVisibility(View.VISIBLE);
        // DOM storage is not enabled here, unlike the admin portal, and text zoom 95 shows text at
        // 95% of its normal size.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setTextZoom(95);
        // Webview for privacy
        loadPrivacyPage();

        binding.buttonClose.setText(R.string.label_back);
        binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context,requireActivity()));
        binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(),requireActivity()));

        binding.buttonClose.setOnClickListener(this::onBackClicked);
        return root;
    }

    private void onBackClicked(View view) {
        // Back starts a new MainActivity with the push-right slide instead of popping the
        // fragment.
        Intent i = new Intent(getContext(), MainActivity.class);
        startActivity(i);
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public final void loadPrivacyPage() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // The dialog is built only once. Later page loads reuse the already dismissed
                // dialog and never show it again, and its transparent window leaves only the
                // custom progress layout visible.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context,0);
                    if (!progressDialog.isShowing())
                        progressDialog.show();
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.dialog_progress);
                    progressDialog.setCancelable(false);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // If the page finishes before any resource has loaded, progressDialog is null
                    // and the exception is only logged.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link, external ones included, loads in this WebView; returning true skips
                // the default handling.
                view.loadUrl(url);
                return true;
            }
        });

        binding.webView.loadUrl(session.getPrivacyLink());
    }
}
