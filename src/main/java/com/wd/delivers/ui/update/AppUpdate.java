/*
 * Fragment screen that asks the server for the current app version, then shows either an update
 * card with an embedded guide page or an up-to-date message. onCreateView wires the two buttons
 * and starts checkVersion only when a network is available. checkVersion routes a 401 through
 * loginWithDsv and an SSLException through refreshSession. On success, each of those calls
 * checkVersion again, so the check is retried after re-login or a certificate refresh. Network
 * progress goes through the shared DialogUtils progress, while the WebView keeps its own
 * ProgressDialog in a field.
 */
package com.wd.delivers.ui.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.FragmentUpdateBinding;
import app.common.AppHelper;
import app.network.ApiService;
import app.network.AppConfig;
import app.network.RetrofitProvider;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.checkVersion.CheckVersionRequest;
import com.wd.delivers.model.checkVersion.CheckVersionResponse;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AppUpdate extends Fragment {
    public FragmentUpdateBinding binding;
    public WebView webView;
    /**
     * Holds the version string last returned by the server; it stays empty until a successful
     * check.
     */
    public String latestVersion = "";
    public View rootView;
    public UserSession prefManager;
    /**
     * Created on the first resource load of the guide page and then kept, so the WebView shows it
     * at most once per fragment instance.
     */
    public ProgressDialog progressDialog = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = FragmentUpdateBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        // Removes any views already in the container before this fragment's view is returned.
        if (container != null) {
            container.removeAllViews();
        }
        binding.btnCancel.setOnClickListener(this::openMain);
        binding.btnUpdate.setOnClickListener(this::openDownloadLink);


        // Without a connection only the alert is shown and no check runs, so the layout stays as
        // inflated with neither result view changed.
        if (AppHelper.isNetworkConnected(requireContext())) {
            checkVersion(requireContext());
        } else DialogUtils.showNetworkAlert(requireContext());

        return rootView;
    }

    /**
     * Posts the OS and bundled version strings to the version endpoint over the pinned Retrofit
     * client, with the auth header and device id. The reply is handled asynchronously in the
     * callback below.
     */
    public void checkVersion(Context context) {
        try {
            // Both callbacks close this progress before any result handling.
            DialogUtils.showProgress(requireContext());
            prefManager = new UserSession(context);
            CheckVersionRequest requestModel = new CheckVersionRequest();
            requestModel.setOS(context.getString(R.string.appOS));
            requestModel.setAppVersion(context.getString(R.string.appVersion));
            Retrofit retrofit = RetrofitProvider.getRetrofitPinned(context);
            ApiService apiService = retrofit.create(ApiService.class);
            Call<CheckVersionResponse> call = apiService.checkVersion(AppHelper.getAuthHeader(requireContext()), AppHelper.getAndroidId(context), requestModel);
            call.enqueue(new Callback<CheckVersionResponse>() {
                @Override
                public void onResponse(Call<CheckVersionResponse> call, Response<CheckVersionResponse> response) {
                    int code = response.code();
                    DialogUtils.dismissProgressDialog();
                    // Success needs both the HTTP code and the body's own status code to be 200; a
                    // body status other than 200 shows the server's status message instead.
                    if (code == 200) {
                        try {
                            CheckVersionResponse responseModel = response.body();
                            if (responseModel.getStatusCode() == 200) {
                                latestVersion = responseModel.getAppVersion();
                                // This is case-insensitive string equality, not ordering: bundled
                                // 1.2 against server 1.3 shows the update card, and so does a
                                // lower server value. Only an exact match shows the up-to-date
                                // view.
                                if (!getString(R.string.appVersion).equalsIgnoreCase(latestVersion)) {
                                    rootView.findViewById(R.id.ll_update_card).setVisibility(View.VISIBLE);
                                    rootView.findViewById(R.id.ll_latest).setVisibility(View.GONE);
                                    webView = rootView.findViewById(R.id.fragment_update_web);
                                    webView.setVisibility(View.VISIBLE);
                                    webView.setFocusable(true);
                                    webView.requestFocus();
                                    // setupWebView relies on webView being assigned just above,
                                    // since it sets the client on that field.
                                    setupWebView(requireContext());
                                } else {
                                    rootView.findViewById(R.id.ll_update_card).setVisibility(View.GONE);
                                    rootView.findViewById(R.id.ll_latest).setVisibility(View.VISIBLE);
                                    ((TextView) rootView.findViewById(R.id.ver_value)).setText(TextUtils.isEmpty(responseModel.getVersionSuccessMessage()) ?
                                            getString(R.string.label_app_update) : responseModel.getVersionSuccessMessage());
                                }
                            } else {
                                DialogUtils.showAlertDialog(context, responseModel.getStatusMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (code == 429) {
                        AppHelper.showApiError(context, response);
                    } else if (code == 401) {
                        // On 401 the session is renewed, and if that succeeds loginWithDsv calls
                        // checkVersion again.
                        loginWithDsv(context);
                    } else
                        DialogUtils.showAlertDialog(context, "Something went wrong with the Check version API!");
                }

                @Override
                public void onFailure(Call<CheckVersionResponse> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    // An SSL failure is treated as a certificate problem: the error text is sent
                    // with the refresh call, and a successful refresh reruns this check.
                    if (t instanceof SSLException) {
                        refreshSession(t.toString());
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
     * Sends the SSL error text through the certificate check call and reruns checkVersion when
     * handleCertificateResponse accepts the reply. It is reached from failures in both
     * checkVersion and loginWithDsv, and in both cases the rerun is the version check.
     */
    public void refreshSession(String sslErrorText) {
        try {
            DialogUtils.showProgress(requireContext());
            Call call = BiometricAuthHelper.sslCheckCall(requireContext(), sslErrorText);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // handleCertificateResponse closes the progress shown at the start of this
                    // method, and the retried check shows its own. A screen left meanwhile only
                    // has its progress closed.
                    if (!isAdded()) {
                        DialogUtils.dismissProgressDialog();
                    } else if (BiometricAuthHelper.handleCertificateResponse(response, requireContext())) {
                        checkVersion(requireContext());
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // The failure is shown only while the fragment is attached, since
                    // requireContext throws otherwise.
                    if (isAdded()) {
                        BiometricAuthHelper.showAlertDialog(requireContext(), t.toString());
                    } else {
                        DialogUtils.dismissProgressDialog();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs in again with the request built by BiometricAuthHelper, using the pinned client and
     * device id; it is called after a 401 from the version check.
     */
    public void loginWithDsv(Context context) {
        try {
            DialogUtils.showProgress(context);
            Retrofit retrofit = RetrofitProvider.getRetrofitPinned(context);
            ApiService apiService = retrofit.create(ApiService.class);
            Call call = apiService.getDSVLogin(AppHelper.getAndroidId(requireContext()), BiometricAuthHelper.buildLoginRequest(context));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        DialogUtils.dismissProgressDialog();
                        // An accepted login reply retries the version check; otherwise the user is
                        // sent to the login screen.
                        if (BiometricAuthHelper.handleIdpResponse(response, requireActivity(), context)) {
                            checkVersion(context);
                        } else
                            AppHelper.navigateToLogin(requireActivity(), context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    // An SSL failure here also goes to refreshSession, which on success retries
                    // the version check rather than this login. A further 401 would then come back
                    // here.
                    if (t instanceof SSLException) {
                        refreshSession(t.toString());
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
     * Starts MainActivity with a slide-right transition; the hosting activity is not finished.
     */
    private void openMain(View view) {
        Intent intent = new Intent(getContext(), MainActivity.class);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    private void openDownloadLink(View view) {
        // Hands the configured download URL to whichever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.appDownloadUrl));
        startActivity(intent);
    }


    public void setupWebView(Context context) {
        webView.setWebViewClient(new WebViewClient() {
            // Returning true after loading the URL keeps every followed link inside this WebView
            // instead of an external browser.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onLoadResource(WebView view, String url) {
                // The null check makes this run only on the first resource load. The dialog is
                // never set back to null, so later loads do not show it again.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context, 0);
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    // The transparent background and progress layout are applied after show(),
                    // replacing the default dialog look.
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.dialog_progress);
                    progressDialog.setCancelable(false);
                }
            }

            public void onPageFinished(WebView view, String url) {
                // The try covers a page that finishes without any resource load having created the
                // dialog.
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

        });
        // Clears the previous view and the cache, so the guide is fetched from the network on each
        // setup.
        webView.clearView();
        webView.clearCache(true);
        webView.loadUrl(AppConfig.androidGuideUrl);
    }

}
