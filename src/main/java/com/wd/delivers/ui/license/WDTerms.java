/*
 * First step of the first-start licence flow. It posts the device id and a LanguageModel (OS,
 * version, session language) to the pinned terms endpoint, then shows the returned HTML. The
 * privacy texts in the same response are saved to UserSession for PrivacyPolicy. Next stays
 * disabled until showTerms has run, so the flow can only go on after a successful load. An SSL
 * failure calls refreshCertificates, which calls loadTerms again once the helper accepts the
 * response.
 */
package com.wd.delivers.ui.license;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.PrivacyWebBinding;
import app.common.AppHelper;
import app.network.ApiService;
import app.network.RetrofitProvider;

import com.wd.delivers.R;
import com.wd.delivers.model.termsModel.HtmlPageResponse;
import com.wd.delivers.model.termsModel.LanguageModel;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the server's terms and conditions in the language chosen on WDTermsLanguage. The privacy
 * page that comes with them is kept in the session; Next marks the terms as read and opens
 * PrivacyPolicy, where the user agrees.
 */
public class WDTerms extends AppCompatActivity {

    public Context context;
    public UserSession userSession;
    public PrivacyWebBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BiometricAuthHelper.secureWindow(getWindow());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = PrivacyWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        userSession = new UserSession(context);
        /* the trucker registration part of the layout is not used here */
        binding.rlHeaderTrucker.setVisibility(View.GONE);
        binding.relLayTrucker.setVisibility(View.GONE);
        binding.webTrucker.setVisibility(View.GONE);
        binding.btnTruckerClose.setVisibility(View.GONE);
        // Previous is hidden because nothing comes before the terms.
        binding.buttonTerms.setVisibility(View.GONE);
        binding.lblHeader.setText(R.string.label_condition);
        binding.buttonAgree.setText(R.string.label_next);
        // Next is enabled once the terms are shown
        binding.buttonAgree.setEnabled(false);
        binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(context, this));
        binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, this));
        binding.buttonAgree.setOnClickListener(this::onNextClicked);
        // With no network only an alert is shown; Next stays disabled and nothing here tries
        // again.
        if (AppHelper.isNetworkConnected(context)) {
            loadTerms();
        } else {
            DialogUtils.showNetworkAlert(context);
        }
    }

    @Override
    public void onBackPressed() {
        // the terms cannot be skipped by going back
        moveTaskToBack(true);
    }

    public void loadTerms() {
        try {
            // The progress dialog shown here is dismissed first thing in both callbacks.
            DialogUtils.showProgress(context);
            LanguageModel languageModel = new LanguageModel();
            languageModel.setAppType(getString(R.string.appOS));
            languageModel.setAppVersion(getString(R.string.appVersion));
            // The language code is the one saved when the language was chosen.
            languageModel.setLanguageCode(userSession.getLanguageCode());
            // The request goes through the pinned Retrofit instance, with the Android id as its
            // first argument.
            Call<HtmlPageResponse> call = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                    .termsConditions(AppHelper.getAndroidId(context), languageModel);
            call.enqueue(new Callback<HtmlPageResponse>() {
                @Override
                public void onFailure(Call<HtmlPageResponse> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    // a stale pinned certificate: refresh the pins, then load again
                    if (t instanceof SSLException) {
                        // Only SSL failures lead to a certificate refresh; every other failure
                        // shows the generic alert.
                        refreshCertificates(t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                }

                @Override
                public void onResponse(Call<HtmlPageResponse> call, Response<HtmlPageResponse> response) {
                    DialogUtils.dismissProgressDialog();
                    try {
                        // Both the HTTP code and the body's own status must be 200. For example,
                        // HTTP 200 with a body status of 400 shows the body's message, and Next
                        // stays disabled.
                        int statusCode = response.code();
                        if (statusCode == 200) {
                            HtmlPageResponse page = response.body();
                            if (page.getStatusCode() == 200) {
                                showTerms(page);
                            } else {
                                DialogUtils.showAlertDialog(context, page.getStatusMessage());
                            }
                        } else if (statusCode == 429) {
                            // A 429 answer is handled by AppHelper.showApiError rather than the
                            // generic alert.
                            AppHelper.showApiError(context, response);
                        } else {
                            DialogUtils.showUnableAlertDialog(context);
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

    public void refreshCertificates(String message) {
        DialogUtils.showProgress(context);
        // Builds the certificate check call from the failure text that loadTerms passed in.
        Call call = BiometricAuthHelper.sslCheckCall(context, message);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                BiometricAuthHelper.showAlertDialog(context, t.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The terms are loaded again only when the helper returns true; if that load also
                // fails with SSL, the refresh runs again.
                if (BiometricAuthHelper.handleCertificateResponse(response, context)) {
                    loadTerms();
                }
            }
        });
    }

    /**
     * Shows the terms page and keeps the privacy page's texts for PrivacyPolicy.
     */
    public void showTerms(HtmlPageResponse page) {
        // Saved before the page is shown, so PrivacyPolicy can read these texts later; when any of
        // them is empty, PrivacyPolicy uses its resource text instead.
        userSession.setPrivacyHeader(page.getPrivacyName());
        userSession.setPrivacyDesc(page.getPrivacyPolicy());
        userSession.setAgreeButton(page.getAgreeButtonName());
        userSession.setPrevButton(page.getPreviousButtonName());
        // Empty names keep the resource labels set in onCreate.
        if (!TextUtils.isEmpty(page.getTermsName())) {
            binding.lblHeader.setText(page.getTermsName());
        }
        if (!TextUtils.isEmpty(page.getNextButtonName())) {
            binding.buttonAgree.setText(page.getNextButtonName());
        }
        binding.hintPrivacy.setText(page.getAcceptDescription());
        binding.webPrivacy.loadDataWithBaseURL(null, page.getHtmlPage(), "text/html", "UTF-8", null);
        // This is the only place that enables Next.
        binding.buttonAgree.setEnabled(true);
    }

    private void onNextClicked(View view) {
        // the terms are read: a restart now resumes at the privacy policy
        userSession.setTermsPage(true);
        // CLEAR_TOP plus finish replaces this screen with PrivacyPolicy instead of stacking it.
        Intent intent = new Intent(context, PrivacyPolicy.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }
}
