/*
 * Shows a web registration page inside the app and returns to the login screen when it ends.
 * onCreate reuses the privacy web layout, hiding its normal header, footer and body and showing
 * the trucker parts, then loads the page only when a network is present. The WebViewClient watches
 * each visited URL: one containing "success" leads to login, one containing "failure" shows an
 * error. The close button, the back key and the success path all end in navigateToLogin.
 */
package com.wd.delivers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.PrivacyWebBinding;
import app.common.AppHelper;
import app.network.AppConfig;

import com.wd.delivers.R;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.utils.DialogUtils;

public class  TruckerWebURL extends AppCompatActivity {
    public Context context;
    /**
     * Built lazily by onLoadResource and shared with onPageFinished, which dismisses it.
     */
    public ProgressDialog progressDialog = null;
    public PrivacyWebBinding binding;

    /**
     * On back press navigate to the login screen
     */
    @Override
    public void onBackPressed() {
        try {
            navigateToLogin();
        } catch (Exception errorException) {
            errorException.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BiometricAuthHelper.secureWindow(getWindow());
        binding = PrivacyWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        findViewById(R.id.header_part).setVisibility(View.GONE);
        findViewById(R.id.ll_footer).setVisibility(View.GONE);
        findViewById(R.id.relLay).setVisibility(View.GONE);
        findViewById(R.id.rl_header_trucker).setVisibility(View.VISIBLE);
        findViewById(R.id.relLay_trucker).setVisibility(View.VISIBLE);
        binding.webTrucker.setVisibility(View.VISIBLE);
        WebSettings webSettings = binding.webTrucker.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 95 renders page text at 95 percent of the default size.
        webSettings.setTextZoom(95);
        // load the trucker page when the network is available
        if (AppHelper.isNetworkConnected(context)) {
            loadTruckerUrl();
        } else {
            DialogUtils.showNetworkAlert(context);
        }
        // The web back button click
        binding.btnTruckerClose.setOnClickListener(this::onBackClick);
    }
    /**
     * Method on back click navigate to login screen
     *
     * @param view view
     */
    private void onBackClick(View view) {
        try {
            navigateToLogin();
        } catch (Exception errorException) {
            errorException.printStackTrace();
        }
    }

    /**
     * navigate to the login page on cancel
     */
    public final void navigateToLogin() {
        Intent mIntent;
        mIntent = new Intent(context, LoginActivity.class);
        // If LoginActivity is already in the task, the activities above it are cleared; finish
        // then closes this screen so back cannot return to it.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    public final void loadTruckerUrl() {
        binding.webTrucker.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Matching ignores case and looks anywhere in the URL, so
                // ".../Register/Success?id=1" lowercases to contain "success" and ends the flow;
                // success is tested first, so a URL holding both words counts as success.
                String lastPage = url.toLowerCase();
                if (lastPage.contains("success")) {
                    try {
                        navigateToLogin();
                    } catch (Exception errorException) {
                        errorException.printStackTrace();
                    }
                } else if (lastPage.contains("failure")) {
                    DialogUtils.showAlertDialog(context, "Something went wrong!");
                }
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // The field is never set back to null, so the dialog is built and shown only on
                // the first resource load of this activity; later loads skip this block.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context, 0);
                    progressDialog.show();
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.dialog_progress);
                    progressDialog.setCancelable(false);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // The catch also covers a page that finishes before any resource load, when
                    // the field is still null.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link, whatever its host, opens in this same WebView; returning true tells
                // WebView the app has handled it.
                view.loadUrl(url);
                return true;
            }
        });
        // true also removes disk-cached files, so the page is fetched fresh.
        binding.webTrucker.clearCache(true);
        binding.webTrucker.loadUrl(AppConfig.truckerRegisterUrl);
    }
}
