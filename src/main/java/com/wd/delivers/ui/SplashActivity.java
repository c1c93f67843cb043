package com.wd.delivers.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.common.AppHelper;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.license.PrivacyPolicy;
import com.wd.delivers.ui.license.WDTerms;
import com.wd.delivers.ui.license.WDTermsLanguage;
import com.wd.delivers.ui.signup.ControlTowerLocation;
import com.wd.delivers.ui.signup.WarehouseActivity;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.DatabaseHelper;
import com.wd.delivers.ui.utils.UserSession;

/**
 * Launch screen. It starts the config database, and after a delay from a resource it sends the
 * user to language, terms, login or a role-based screen.
 */
public class SplashActivity extends Activity{
	public UserSession sessionManager;
	public DatabaseHelper configManager;
	public Context context;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before setContentView so the secure window flag already applies when the splash is
		// first drawn.
		BiometricAuthHelper.secureWindow(getWindow());
		setContentView(R.layout.splash_activity);
		// to display the current screen
		context = this;
		sessionManager = new UserSession(context);
        // A failed config initialise is only logged. Navigation still goes ahead.
        try {
            // Initialize the configManager
            configManager = DatabaseHelper.getInstance(context);
            configManager.ensureDatabase();
            configManager.reopen();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
		try {
			// navigate after the splash delay unless the device is rooted or an emulator
			if (!AppHelper.isRooted() && !AppHelper.isEmulator()) {
				// The delay comes from R.integer.count_splash, in milliseconds. On a rooted device
				// or emulator no navigation is posted, so the user stays on the alert.
				new Handler().postDelayed(() -> decideStartScreen(), context.getResources().getInteger(R.integer.count_splash));
			} else {
				DialogUtils.showAlertDialog(context, getString(R.string.dialog_rooted));
			}
		} catch (Exception errException) {
			errException.printStackTrace();
		}
	}

	/*====================================== NAVIGATION METHOD==========================================*/
	// Method to decide the first screen: language, terms, login or the role based screen
	private void decideStartScreen() {
		Intent mIntent;
		// to check whether the terms were already accepted
		if (sessionManager.isAgreementAccepted()) {
			// Here check for root or emulator
			if (AppHelper.isRooted() || AppHelper.isEmulator()) {
				DialogUtils.showAlertDialog(context, getString(R.string.dialog_rooted));
				return;
			}

			// if empty, navigate to login page
			if (TextUtils.isEmpty(AppHelper.getAuthHeader(context))) {
				mIntent = new Intent(context, LoginActivity.class);
			}  // if already logged, based on the role navigate to respective screen
			else if (sessionManager.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker))
					|| sessionManager.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))
					|| sessionManager.getIdpRole().equalsIgnoreCase(getString(R.string.role_wd))) {

				if (sessionManager.isRememberFacility()) {
					mIntent = new Intent(context, MainActivity.class);
				} else if (sessionManager.getIdpRole().equalsIgnoreCase(getString(R.string.role_wd))) {
					mIntent = new Intent(context, ControlTowerLocation.class);
				} else {
					mIntent = new Intent(context, WarehouseActivity.class);
				}

			} else {
				mIntent = new Intent(context, MainActivity.class);
			}
		} else {
			// Here check for root or emulator
			if (AppHelper.isRooted() || AppHelper.isEmulator()) {
				DialogUtils.showAlertDialog(context, getString(R.string.dialog_rooted));
				return;
			}
			// if the language was already chosen, navigate to the licensed screen
			if (sessionManager.isLanguagePage()) {
				// show the privacy policy or the terms depending on the session setting
				if (sessionManager.isTermsPage()) {
					mIntent = new Intent(context, PrivacyPolicy.class);
				} else {
					mIntent = new Intent(context, WDTerms.class);
				}
			} else {
				// navigate to the language screen
				mIntent = new Intent(context, WDTermsLanguage.class);
			}
		}
		// CLEAR_TOP plus finish() removes the splash from the back stack, so Back does not return
		// to it.
		mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// start intent
		startActivity(mIntent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

		finish();
	}

}
