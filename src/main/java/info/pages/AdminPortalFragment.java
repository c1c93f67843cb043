/*
 * Hosts an admin web portal in a WebView and recovers from portal errors by fetching a fresh
 * mobile token. onCreateView enables JavaScript and DOM storage and calls setupWebView, which
 * wipes stored web data and loads the session's web URL. When the WebView records a URL containing
 * "error", requestMobileToken posts a basic-auth request over the pinned Retrofit client. An SSL
 * failure goes through exchangeToken, whose certificate check can call requestMobileToken again.
 * Success stores the new tokens and reopens MainActivity, and the shared tokenRequested flag keeps
 * error URLs from starting a second request.
 */
package info.pages;

import app.network.ApiService;
import app.network.RetrofitProvider;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.AppHelper;

import app.binding.WdBoxBinding;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.authModel.IDPResponse;
import com.wd.delivers.model.authModel.MobileTokenRequest;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.dashboard.Dashboard;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import javax.net.ssl.SSLException;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminPortalFragment extends Fragment {
    /**
     * Same object as context, cast to MainActivity in onCreateView for the toolbar helpers.
     */
    public MainActivity activity;
    public Context context;
    public UserSession session;
    /**
     * Set by requestMobileToken and never reset in this class, so the error-URL check in
     * doUpdateVisitedHistory starts a token request at most once per fragment instance;
     * exchangeToken can still call requestMobileToken again.
     */
    public boolean tokenRequested = false;

    public WdBoxBinding binding;
    /**
     * Created lazily by the first onLoadResource and then reused; onPageFinished only dismisses
     * it, so it is not shown again for later pages.
     */
    public ProgressDialog progressDialog;
    /**
     * The error dialog currently tracked; showErrorDialog dismisses the previous one before
     * replacing it, and onDismissClicked acts only when one exists.
     */
    public AlertDialog errorDialog = null;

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
        activity = (MainActivity) context;
        BiometricAuthHelper.hideLtlIcon(activity);
        BiometricAuthHelper.setToolbarTitle(activity, getString(R.string.menu_admin));

        Dashboard.stopAutoUpdate();
        binding.webView.setVisibility(View.VISIBLE);
        // Without a connection the WebView is left visible but is never configured or loaded, and
        // only the network alert appears.
        if (AppHelper.isNetworkConnected(context)) {
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setDomStorageEnabled(true);
            // Text zoom 95 renders page text at 95% of its normal size.
            binding.webView.getSettings().setTextZoom(95);
            setupWebView();
        } else {
            DialogUtils.showNetworkAlert(context);
        }
        binding.buttonClose.setText(R.string.label_back);
        binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context,requireActivity()));
        binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(),requireActivity()));
        binding.buttonClose.setOnClickListener(this::onBackClicked);
        return root;
    }

    private void onBackClicked(View view) {
        startMainActivity();
    }

    public void showErrorDialog(String message) {
        try {
            // Dismissing the old dialog first means a new message replaces the visible one instead
            // of stacking a second dialog.
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
            View dview = LayoutInflater.from(context).inflate(R.layout.dialog_alerts, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false); // Prevents dismissing by back button
            builder.setView(dview);
            errorDialog = builder.create();
            ((TextView) dview.findViewById(R.id.alert_msg)).setText(message);
            ((Button) dview.findViewById(R.id.button_ok)).setOnClickListener(this::onDismissClicked);
            errorDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is not cancelable, so OK is the only way out, and it always leads back to
     * MainActivity.
     */
    private void onDismissClicked(View view) {
        if (errorDialog != null) {
            errorDialog.dismiss(); // Dismiss the alert and go back to the main screen
            startMainActivity();
        }
    }

    /**
     * Opens a new MainActivity with the push-right slide. If the fragment is detached,
     * requireActivity throws and the exception is only logged.
     */
    public final void startMainActivity() {
        try {
            Intent i = new Intent(getContext(), MainActivity.class);
            startActivity(i);
            requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs BiometricAuthHelper's SSL check with the failure text passed in. If
     * handleCertificateResponse reports that a retry is required, requestMobileToken is called
     * again. A failure of the check itself shows its Throwable text in an alert.
     */
    public void exchangeToken(String errorMessag) {
        try {
            DialogUtils.showProgress(context);
            Call sslCheck = BiometricAuthHelper.sslCheckCall(context, errorMessag);
            sslCheck.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    BiometricAuthHelper.showAlertDialog(context, t.toString());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    boolean required = BiometricAuthHelper.handleCertificateResponse(response, context);
                    if (required) {
                        requestMobileToken();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestMobileToken() {
        try {
            // The flag is set before the request is sent, so an error URL seen while this call is
            // in flight does not start a second one.
            tokenRequested = true;
            DialogUtils.showProgress(context);
            MobileTokenRequest payload = new MobileTokenRequest();
            payload.setAppType(getString(R.string.appOS));
            payload.setWebLoginId(session.getTokenId());
            // Screens of 7 inches or more diagonal are reported as tablet. For example, 8.0 sends
            // the tablet string and 6.5 sends the device string.
            payload.setDeviceType(AppHelper.getScreenSizeInches(context) >= 7.0 ? getString(R.string.tablet) : getString(R.string.device));
            // The Basic credentials come from BiometricAuthHelper, and the Android ID travels as a
            // separate argument of mobileToken.
            String credentials = Credentials.basic(BiometricAuthHelper.getUsername(context), BiometricAuthHelper.getPassword(context));
            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                    .mobileToken(credentials, AppHelper.getAndroidId(context), payload)
                    .enqueue(new retrofit2.Callback<>() {
                        @Override
                        public void onResponse(@NonNull retrofit2.Call<IDPResponse> call, @NonNull retrofit2.Response<IDPResponse> response) {
                            try {
                                // The progress dialog is closed first, so every branch below
                                // starts without it.
                                DialogUtils.dismissProgressDialog();
                                // Both the HTTP code and the statusCode inside the body are
                                // checked, because a 200 response can still carry 401 or another
                                // status in its body.
                                switch (response.code()) {
                                    case 200:// validate valid credentials
                                        IDPResponse data = response.body();
                                        if (data.getStatusCode() == 200) {
                                            AppHelper.clearTokens(context);// Remove any tokens and set new token
                                            AppHelper.setAccessToken(context, data.getAccessToken());
                                            AppHelper.setRefreshToken(context, data.getRefreshToken());

                                            // On success the fragment returns to MainActivity
                                            // instead of reloading the WebView.
                                            navigateToMain(AdminPortalFragment.this);
                                        } else if (data.getStatusCode() == 401) {
                                            AppHelper.navigateToLogin(requireActivity(), context);
                                        } else {
                                            showErrorDialog(data.getStatusMessage());
                                        }
                                        break;
                                    case 401: // validate invalid credentials
                                        AppHelper.navigateToLogin(requireActivity(), context);
                                        break;
                                    // 429 is handed to showApiError together with the whole
                                    // response.
                                    case 429:
                                        AppHelper.showApiError(context, response);
                                        break;
                                    // Any other HTTP code, for example 500, gets the generic
                                    // unable alert.
                                    default:
                                        DialogUtils.showUnableAlertDialog(context);
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull retrofit2.Call<IDPResponse> call, Throwable t) {
                            DialogUtils.dismissProgressDialog();
                            // Only an SSLException takes the certificate path through
                            // exchangeToken; every other failure shows the unable alert.
                            if (t instanceof SSLException) {
                                exchangeToken(t.toString());
                            } else {
                                DialogUtils.showUnableAlertDialog(context);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to startMainActivity on the given fragment; the anonymous callback passes
     * AdminPortalFragment.this.
     */
    public static void navigateToMain(AdminPortalFragment adminPortalFragment) {
        adminPortalFragment.startMainActivity();
    }

    public final void setupWebView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload){
                try {
                    if(url.toLowerCase().contains("error")) {
                        if(AppHelper.isNetworkConnected(context)){
                            if(!tokenRequested){
                                // Request a new mobile token once
                                requestMobileToken();
                            }
                        } else {
                            // When offline, the network alert appears on every error URL, not just
                            // once.
                            DialogUtils.showNetworkAlert(context);
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
                // super runs after the check in every case, because exceptions above are caught.
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // The null check makes this a one-time dialog: it is built and shown on the first
                // loaded resource only. Its transparent window background leaves only the custom
                // progress layout visible.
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
                    // If the page finishes before any resource has loaded, progressDialog is still
                    // null and the resulting exception is only logged.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView; returning true stops the system from
                // handling the URL itself.
                view.loadUrl(url);
                return true;
            }
        });
        try {
            // TextUtils.isEmpty treats both null and "" as missing. Either case shows the error
            // dialog instead of loading, and its OK button leads back to MainActivity.
            if(TextUtils.isEmpty(session.getWebUrl())) {
                String msg = "Admin Portal link broken.";
                showErrorDialog(msg);
            } else {
                // Clear all web view cache data
                WebStorage.getInstance().deleteAllData();
                // Additionally, clear any cookies related to the WebView
                CookieManager.getInstance().removeAllCookies(null);
                // flush writes the cookie removal to storage right away instead of waiting.
                CookieManager.getInstance().flush();
                // Clear other WebView data, such as history and form data
                binding.webView.clearCache(true);
                binding.webView.clearFormData();
                binding.webView.clearHistory();
                // After these steps the portal loads with no cookies, web storage, cache, form
                // data, history or SSL choices left from an earlier visit.
                binding.webView.clearSslPreferences();
                // Load the initial URL
                binding.webView.loadUrl(session.getWebUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
