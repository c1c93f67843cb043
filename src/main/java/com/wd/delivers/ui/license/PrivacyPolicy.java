/*
 * Second step of the first-start licence flow, after WDTerms. It shows the privacy HTML and the
 * header and button texts that WDTerms saved in UserSession, falling back to string resources when
 * those are empty. Agree stores the acceptance and replaces this screen with the login screen.
 * Previous clears the terms-read flag and goes back to WDTerms. Back only moves the task to the
 * background, so these two buttons are the only ways on.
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

import com.wd.delivers.R;
import com.wd.delivers.ui.LoginActivity;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.utils.UserSession;

/**
 * Shows the privacy policy that WDTerms kept in the session. Agree stores the agreement and opens
 * the login screen; Previous goes back to the terms.
 */
public class PrivacyPolicy extends AppCompatActivity {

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
        // The session has to exist before the label and web view lines below read from it.
        userSession = new UserSession(context);
        /* the trucker registration part of the layout is not used here */
        binding.rlHeaderTrucker.setVisibility(View.GONE);
        binding.relLayTrucker.setVisibility(View.GONE);
        binding.webTrucker.setVisibility(View.GONE);
        binding.btnTruckerClose.setVisibility(View.GONE);
        binding.hintPrivacy.setVisibility(View.GONE);
        // An empty session value, for example when the server sent no header, falls back to the
        // resource text; the two buttons below follow the same rule.
        binding.lblHeader.setText(TextUtils.isEmpty(userSession.getPrivacyHeader()) ? getString(R.string.label_privacy) : userSession.getPrivacyHeader());
        binding.buttonAgree.setText(TextUtils.isEmpty(userSession.getAgreeButton()) ? getString(R.string.label_agree) : userSession.getAgreeButton());
        binding.buttonTerms.setText(TextUtils.isEmpty(userSession.getPrevButton()) ? getString(R.string.label_previous) : userSession.getPrevButton());
        binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(context, this));
        binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, this));
        // The HTML comes from the session, not from the network, so this screen also works offline
        // once WDTerms has loaded it.
        binding.webPrivacy.loadDataWithBaseURL(null, userSession.getPrivacyDesc(), "text/html", "UTF-8", null);
        binding.buttonAgree.setOnClickListener(this::onAgreeClicked);
        binding.buttonTerms.setOnClickListener(this::onPreviousClicked);
    }

    @Override
    public void onBackPressed() {
        // the agreement cannot be skipped by going back
        moveTaskToBack(true);
    }

    private void onAgreeClicked(View view) {
        // The acceptance is saved before navigation, so it is already stored when the login screen
        // starts.
        userSession.setAgreementAccepted(true);
        open(LoginActivity.class);
    }

    private void onPreviousClicked(View view) {
        // Undoes the setTermsPage(true) from WDTerms, so the next start begins at the terms again.
        userSession.setTermsPage(false);
        open(WDTerms.class);
    }

    /**
     * Shared by both buttons: it opens the screen with CLEAR_TOP and the slide animation, then
     * finishes this one so it is not left in the back stack.
     */
    public final void open(Class<?> screen) {
        Intent intent = new Intent(context, screen);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }
}
