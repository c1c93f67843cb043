package com.wd.delivers.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.Prompt;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.SignInParameters;
import com.microsoft.identity.client.exception.MsalException;
import com.wd.delivers.R;
import com.wd.delivers.model.authModel.DSVLoginReq;
import com.wd.delivers.model.authModel.ForgotPassword;
import com.wd.delivers.model.authModel.IDPResponse;
import com.wd.delivers.model.authModel.ResetPwdResponse;
import com.wd.delivers.model.authModel.SSORequest;
import com.wd.delivers.model.sslPinning.CertificateResPonse;

import e.b.k.t;
import e.k.f.m.y;
import e.q.d.m0;

import f.a.a.a.b;
import f.a.a.a.g_2;
import app.delivery.core.databinding.ActivityLoginBinding;
import app.delivery.core.network.ApiClient;
import app.delivery.core.network.ApiService;
import app.delivery.core.util.AppUtils;
import app.delivery.core.util.helper.AppConfig;
import app.delivery.core.util.helper.AppHelper;
import app.delivery.core.util.helper.LabelConfig;
import app.delivery.core.util.common.AppPreferences;
import app.delivery.core.util.common.DialogUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import javax.net.ssl.SSLException;

import l.g0;

import q.j_2;
import q.m_2;
import q.v1;

import r.a.a.a.o_2;

public class LoginActivity extends t
{


    /**
     * Set the MSAL SDK Scope
     */
    public final String[] msalScopes() {
        return new String[] {"user.read"};
    }
    public IAccount currentAccount;
    public ISingleAccountPublicClientApplication msalApp;
    public ActivityLoginBinding binding;
    public int checkResult1,checkResult2;
    public TextView errorText;
    public View forgotPasswordView;
    // Create a prompt Dialog Box
    public AlertDialog.Builder forgotPasswordBuilder;
    public AlertDialog forgotPasswordDialog=null,confirmDialog=null,alertDialog = null;

    public AppConfig loginConfig;
    // Biometric variable initialization
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.d_2 promptInfo;
    public boolean reloginRequired = false;
    public Context appContext;
    public AppPreferences prefs;

    ///////////////////////////FORGOT PASSWORD/////////////////////////////////////////////////////////////////
    private void submitForgotPassword(TextInputEditText emailId, View view){
        if (TextUtils.isEmpty(Objects.requireNonNull(emailId.getText()).toString())) {
            DialogUtils.showMessage(appContext, "Enter Email ID");
        } else {
            if (AppUtils.isOnline(appContext)) {
                errorText.setVisibility(View.GONE);
                AppUtils.hideKeyboard(view,appContext);
                forgotPassword(emailId.getText().toString().trim());



            } else {
                DialogUtils.showNoInternet(appContext);

            }
        }
    }

    // Close the Forgot password dialog
    private void dismissForgotPassword (View view){
        forgotPasswordDialog.dismiss();
    }

    // Check sso click and start sso
    private void onSsoClick(View view){
        if (AppUtils.isOnline(appContext)) {
            startMsalSignIn();
        } else {
            DialogUtils.showNoInternet(appContext);
        }
    }

    // Check Firebase push notification token
    private void onFirebaseToken(f.d.a.b.m.i_2<String>  task){
        if (!task.p()) {
            return;
        }

        String token = task.l();
        prefs.setDeviceToken(token);
    }

    // Show forgot password
    private void showForgotPassword(View view){
        showForgotPasswordDialog(Objects.requireNonNull(binding.inputUserName.getText()).toString().trim());
    }


    // login with username,password and app version
    private void onLoginClick(View view) {

        if (!AppUtils.isRooted() && !AppUtils.hasRootAccess()) {

            try {
                if (!TextUtils.isEmpty(Objects.requireNonNull(binding.inputUserName.getText()).toString().trim())) {

                    if (!TextUtils.isEmpty(Objects.requireNonNull(binding.inputPassword.getText()).toString().trim())) {

                        // check if user is connected to Internet
                        if (AppUtils.isOnline(appContext)) {
                            checkResult1 = AppUtils.checkDeviceIntegrity(appContext);
                            checkResult2 = AppUtils.checkAppIntegrity(appContext);

                            if (checkResult1 == 1 && checkResult2 == 1) {
                                AppUtils.hideKeyboard(view, appContext);
                                if (!binding.inputUserName.getText().toString().trim().contains("@examplecorp")) {
                                    login(0);
                                } else {
                                    startMsalSignIn();
                                }
                            } else {
                                DialogUtils.showCheckFailed(this, appContext);
                            }
                        } else {
                            DialogUtils.showNoInternet(appContext);
                        }
                    } else {
                        if (binding.inputUserName.getText().toString().contains("@examplecorp")) {
                            startMsalSignIn();
                        } else
                            DialogUtils.showMessage(appContext, "Enter Password");
                    }
                } else {
                    DialogUtils.showMessage(appContext, "Enter Email ID");
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        } else {
            DialogUtils.showMessage(appContext, getString(R.string.dialog_rooted));
        }
    }


    // Load the MSAL account signed in on this device
    public final void loadCurrentAccount() {
        if (msalApp == null) {
            return;
        }
        msalApp.getCurrentAccountAsync(new ISingleAccountPublicClientApplication.CurrentAccountCallback() {
            @Override
            public void onAccountLoaded(final IAccount activeAccount) {
                currentAccount = activeAccount;
            }

            @Override
            public void onAccountChanged(final IAccount priorAccount, final IAccount currentAccount) {
                if (currentAccount == null) {

                    DialogUtils.showMessage(appContext,"Signed Out.");
                }
            }

            @Override
            public void onError(final MsalException exception) {
                DialogUtils.showMessage(appContext,String.valueOf(exception));

            }
        });
    }
    public void login(int BiometricId)
    {

        try {

            DialogUtils.showLoading(appContext);

            DSVLoginReq dsvLoginReq = new DSVLoginReq();

            // To check if user is trying to login with username or biometric authentication
            if(BiometricId == 0) {
                dsvLoginReq.setUserName(Objects.requireNonNull(binding.inputUserName.getText()).toString().trim());
                dsvLoginReq.setPassword(Objects.requireNonNull(binding.inputPassword.getText()).toString().trim());
            }else {
                dsvLoginReq.setUserName(AppUtils.getSavedUserName(appContext));
                dsvLoginReq.setPassword(AppUtils.getSavedPassword(appContext));

            }

            dsvLoginReq.setGrantType("password");
            dsvLoginReq.setLoginType("APP");
            dsvLoginReq.setAppType(getString(R.string.appOS));
            dsvLoginReq.setAppVersion(getString(R.string.appVersion));
            dsvLoginReq.setDeviceId(AppUtils.getDeviceId(appContext));
            dsvLoginReq.setDeviceToken(prefs.getDeviceToken());
            dsvLoginReq.setModel(Build.MODEL);
            dsvLoginReq.setOsVersion(AppUtils.getOsVersion());
            dsvLoginReq.setDeviceType(AppUtils.getScreenSize(appContext) >= 7 ? getString(R.string.tablet) : getString(R.string.device));

            ApiClient.getClient(appContext)
                    .b(ApiService.class)
                    .login(AppUtils.getDeviceId(appContext), dsvLoginReq)
                    .o0(new m_2<IDPResponse>() {
                        @Override
                        public void a(j_2<IDPResponse> call, v1<IDPResponse> response) {
                            try {
                            DialogUtils.hideLoading();

                            final int code = response.b();
                            if (code == 200) {
                                IDPResponse loginResponse = response.a();
                                if (loginResponse.getStatusCode() == 200) {

                                    // Retrieve the decode claim values from the access token
                                String decodeToken = Objects.requireNonNull(loginResponse.getAccessToken());
                                    g_2 jwtSecurityToken = new g_2(decodeToken);
                                    b fullName=jwtSecurityToken.c("name");
                                    b role=jwtSecurityToken.c("role");
                                    b userEmail=jwtSecurityToken.c("UserEmail");
                                    b lspName=jwtSecurityToken.c("LspName");
                                    b lspCode=jwtSecurityToken.c("LspCode");
                                    b userId=jwtSecurityToken.c("UserId");
                                    b firstName=jwtSecurityToken.c("UserFirstName");
                                    b lastName=jwtSecurityToken.c("UserLastName");
                                    String f_name = fullName.a();
                                    String r_name = role.a();
                                    String e_mail = userEmail.a();
                                    String n_name = lspName.a();
                                    String l_code = lspCode.a();
                                    String u_id = userId.a();
                                    String first_name = firstName.a();
                                    String last_name = lastName.a();

                                    // Store the value in preferences
                                prefs.setSsoLogin(false);

                                // verify if user has a role assigned
                                    if (TextUtils.isEmpty(r_name)) {
                                        DialogUtils.showMessage(appContext, "No role assigned to the user.");
                                    } else {

                                        //Check which role is assigned to user and routing to the different uses
                                            if (r_name.equalsIgnoreCase(getString(R.string.role_trucker)) ||
                                                    r_name.equalsIgnoreCase(getString(R.string.role_warehouse)) ||
                                                    r_name.equalsIgnoreCase(getString(R.string.role_wd))) {

                                                if (BiometricId == 0) {
                                                    AppUtils.saveUserName(appContext, binding.inputUserName.getText().toString());
                                                    AppUtils.savePassword(appContext,binding.inputPassword.getText().toString().trim());

                                                }
                                                AppUtils.saveAccessToken(appContext, loginResponse.getAccessToken());
                                                AppUtils.saveRefreshToken(appContext, loginResponse.getRefreshToken());
                                                AppUtils.saveFullName(appContext, f_name);
                                                prefs.setRole(r_name);

                                                prefs.setLspName(n_name);
                                                prefs.setLspCode(l_code);

                                                prefs.setLogibotChannelId(loginResponse.getLogibotChannelId());
                                                prefs.setWebUrl(loginResponse.getWebUrl());
                                                prefs.setLogibotUrl(loginResponse.getLogibotUrl());

                                                AppUtils.saveLoginId(appContext, binding.inputUserName.getText().toString().trim());
                                                AppUtils.saveUserEmail(appContext, e_mail);
                                                AppUtils.saveUserId(appContext, u_id);
                                                AppUtils.saveFirstName(appContext, first_name);
                                                AppUtils.saveLastName(appContext, last_name);
                                                prefs.setTokenId(loginResponse.getTokenId());
                                                prefs.setLoginDate(AppUtils.getCurrentDate());

                                                if (BiometricId == 0) {
                                                    proceedAfterLogin(r_name);
                                                } else {
                                                    AppHelper.openHome((Activity) LoginActivity.this, appContext, r_name);
                                                }

                                            } else {
                                                DialogUtils.showMessage(appContext, "Incorrect role assigned to the user.");

                                            }
                                    }
                                } else {
                                    if (BiometricId == 1) {
                                        showAlertDialog(loginResponse.getStatusMessage());
                                    } else {
                                        DialogUtils.showMessage(appContext, loginResponse.getStatusMessage());
                                    }
                                }
                            } else if (code == 429) {
                                AppUtils.handleTooManyRequests(appContext, response);
                            } else {
                                DialogUtils.showServerError(appContext);
                            }
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void b(j_2<IDPResponse> call, Throwable t) {

                        DialogUtils.hideLoading();
                        if (t instanceof SSLException) {
                            retryAfterSsl(t.toString(),0,"","",null);

                        } else {
                            DialogUtils.showServerError(appContext);
                        }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void onWebUrlClick(View view){

        try {
            if (AppUtils.isOnline(appContext)) {
                Intent intent = new Intent(appContext, TruckerWebURL.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            } else {
                DialogUtils.showNoInternet(appContext);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    // if biometric authentication fails, then do re-login
    private void onReloginClick(View view)
    {
        confirmDialog.dismiss();
        AppUtils.resetLogin(this, appContext, 2);
    }
    private void onBiometricConfirm(Integer ReloginRequired,View view)
    {
        confirmDialog.dismiss();
        if (ReloginRequired == 1) {
            reloginRequired = true;
        }
        showBiometricPrompt();
    }
    private void onAlertOkClick(View view)
    {
        if(alertDialog!=null)
            alertDialog.dismiss();

        AppUtils.resetLogin(this, appContext, 2);
    }
    @SuppressLint("InflateParams")
    public void showAlertDialog(String msg) {
        try {

            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            /* Instantiate an AlertDialog.Builder with its constructor.*/
            LayoutInflater inflater = LayoutInflater.from(appContext);
           final View dialogLayout = inflater.inflate(R.layout.dialog_alerts, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(appContext);

            // Set dialog message and ok button
            builder.setCancelable(false);
            builder.setView(dialogLayout);
            alertDialog = builder.create();

            TextView textView = dialogLayout.findViewById(R.id.alert_msg);
            textView.setText(msg);

            Button possitiveButton = dialogLayout.findViewById(R.id.button_ok);
            possitiveButton.setText(getString(R.string.reLogin));

            possitiveButton.setOnClickListener(v->onAlertOkClick(v));

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        alertDialog.show();
    }

    // Load all the required label from the configuration file
    public final void bindLabels() {

        try {
            binding.textWebUrl.setPaintFlags(binding.textWebUrl.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.textVersion.setText(AppHelper.getVersionText(appContext,this));
            if(TextUtils.isEmpty(loginConfig.getCopyright()))
                binding.textCopyright.setText(R.string.label_copyright);
            else
                binding.textCopyright.setText(loginConfig.getCopyright());
            if(!TextUtils.isEmpty(loginConfig.getLabels())) {
                binding.textForgotPassword.setText(Objects.requireNonNull(LabelConfig.getLoginLabels(appContext)).get(0).getForgotPassword());
                binding.layoutUserName.setHint(LabelConfig.getLoginLabels(appContext).get(0).getUname());
                binding.layoutPassword.setHint(Objects.requireNonNull(LabelConfig.getLoginLabels(appContext)).get(0).getPwd());
                binding.buttonLogin.setText(Objects.requireNonNull(LabelConfig.getLoginLabels(appContext)).get(0).getLogin());
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    ////////////////////////////BIO METRIC LOGIC////////////////////////////////////////////////////////
    // Prompt a new screen for biometric authentication
    public void showBiometricPrompt() {

        if (AppUtils.isOnline(appContext))
        {
            try {
                final AppPreferences localPrefs = new AppPreferences(appContext);
                biometricPrompt = new BiometricPrompt((m0) appContext, e.k.f.i_2.i(appContext), new BiometricPrompt.a() {
                    @Override
                    public void a(int errorCode, CharSequence errString) {
                        super.a(errorCode, errString);
                        showConfirmDialog(0);


                    }

                    @Override
                    public void b() {
                        super.b();

                    }

                    @Override
                    public void c(BiometricPrompt.b result) {
                        super.c(result);
                        localPrefs.setBiometricDeclined("false");
                        localPrefs.setBiometricEnabled("true");

                        if (reloginRequired) {
                            if ((!TextUtils.isEmpty(AppUtils.getSavedUserName(appContext))) && (!TextUtils.isEmpty(AppUtils.getSavedPassword(appContext)))) {
                                login(1);
                            } else {
                                showAlertDialog(getString(R.string.auth_failed));

                            }
                        } else {
                            AppHelper.openHome((Activity) LoginActivity.this, appContext, localPrefs.getRole());
                            Toast.makeText((Activity) LoginActivity.this, getString(R.string.auth_verified_msg), Toast.LENGTH_LONG).show();

                        }
                    }
                });
                promptInfo = new BiometricPrompt.d_2.a()
                        .f(appContext.getString(R.string.auth_title))
                        .e(appContext.getString(R.string.auth_sub_title) + "  (" + AppUtils.getDisplayName(appContext) + ")")
                        .d(appContext.getString(R.string.auth_desc))
                        // BIOMETRIC_WEAK | DEVICE_CREDENTIAL
                        .b(33023)
                        .c(false)
                        .a();
                biometricPrompt.b(promptInfo);

            }catch (Exception e)
            {
                e.printStackTrace();
            }
        } else {
            DialogUtils.showNoInternet(appContext);
        }
    }
    // Set up the Tooltip for forgot password..
    public final void setupTooltip() {
        try {

            // Fetch font style
        Typeface myFont = y.g(appContext, R.font.grotesk_regular);

        // Set up the properties for the tooltip
        o_2.a tooltip = new o_2.a(this);
        tooltip.Z(binding.textForgotPassword);
        tooltip.R(myFont);
        tooltip.W(myFont);
        tooltip.P(Color.parseColor("#BF000000"));
        tooltip.U(new r.a.a.a.a0.i.b());
        tooltip.T(new r.a.a.a.a0.h.b());
        tooltip.Q(getString(R.string.str_tool_tip));
        tooltip.V(getString(R.string.str_tool_tip_2));
        tooltip.a0();
        prefs.setShowTooltip(false);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //************************ MSAL Logic ******************************************************************
    // Call method to launch MSAL
    public final void startMsalSignIn(){

        try {
            if (msalApp == null) {
                return;
            }

            msalApp.signIn(SignInParameters.builder()
                    .withActivity(this)
                    .withLoginHint(null)
                    .withPrompt(Prompt.LOGIN)
                    .withScopes(Arrays.asList(msalScopes()))
                    .withCallback(msalCallback())
                    .build());
        }  catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Callback for the MSAL sign-in; shows the loader until it returns
    public final AuthenticationCallback msalCallback() {

        DialogUtils.showLoading(appContext);
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(final IAuthenticationResult authenticationResult) {

                try {
                    if (AppUtils.isOnline(appContext)) {
                        ssoLogin(authenticationResult.getAccessToken(),authenticationResult.getExpiresOn());

                        signOutMsal();
                    } else {
                        DialogUtils.showNoInternet(appContext);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }


            @Override
            public void onError(final MsalException exception) {

                DialogUtils.hideLoading();
                DialogUtils.showMessage(appContext,String.valueOf(exception));

            }

            @Override
            public void onCancel() {
                DialogUtils.hideLoading();

            }
        };
    }

    // Sign out of MSAL and forget the cached account
    public final void signOutMsal() {

        if (msalApp == null) {
            return;
        }

         msalApp.signOut(new ISingleAccountPublicClientApplication.SignOutCallback() {
                     @Override
                     public void onSignOut() {
                         currentAccount = null;

                     }

                     @Override
                     public void onError(MsalException exception) {
                         DialogUtils.showMessage(appContext,String.valueOf(exception));

                     }
                 });

    }

    // Log in to the backend with the MSAL access token
    public void ssoLogin(String accessToken, Date expiredOn) {

        try {
            String BASE_URL = AppHelper.getAuthUser(appContext);
            String LOGIN = AppHelper.getAuthPassword(appContext);

            String url = g0.a(BASE_URL, LOGIN);
            SSORequest refreshRequest = new SSORequest();


            refreshRequest.setLoginType("APP");
            refreshRequest.setDeviceId(AppUtils.getDeviceId(appContext));
            refreshRequest.setAppType(getString(R.string.appOS));
            refreshRequest.setAppVersion(getString(R.string.appVersion));
            refreshRequest.setOsVersion(AppUtils.getOsVersion());
            refreshRequest.setModel(Build.MODEL);
            refreshRequest.setDeviceToken(prefs.getDeviceToken());
            refreshRequest.setDeviceType(AppUtils.getScreenSize(appContext) >= 7 ? getString(R.string.tablet) : getString(R.string.device));
            refreshRequest.setSsoDetails("access_token=" + accessToken + "&expires_in=" + expiredOn);


            ApiClient.getClient(appContext)
                    .b(ApiService.class)
                    .ssoLogin(url, AppUtils.getDeviceId(appContext), refreshRequest)
                    .o0(new m_2<IDPResponse>() {
                        @Override
                        public void a(j_2<IDPResponse> call, v1<IDPResponse> response) {
                            try {
                            DialogUtils.hideLoading();

                            final int code = response.b();
                            if (code == 200) {
                                IDPResponse loginResponse = response.a();
                                if (loginResponse.getStatusCode() == 200) {

                                    String decodeToken = Objects.requireNonNull(loginResponse.getAccessToken());
                                    g_2 jwtSecurityToken = new g_2(decodeToken);
                                    b fullName=jwtSecurityToken.c("name");
                                    b role=jwtSecurityToken.c("role");
                                    b userEmail=jwtSecurityToken.c("UserEmail");
                                    b lspName=jwtSecurityToken.c("LspName");
                                    b lspCode=jwtSecurityToken.c("LspCode");
                                    b userId=jwtSecurityToken.c("UserId");
                                    b firstName=jwtSecurityToken.c("UserFirstName");
                                    b lastName=jwtSecurityToken.c("UserLastName");
                                    String f_name = fullName.a();
                                    String r_name = role.a();
                                    String e_mail = userEmail.a();
                                    String n_name = lspName.a();
                                    String l_code = lspCode.a();
                                    String u_id = userId.a();
                                    String first_name = firstName.a();
                                    String last_name = lastName.a();

                                    prefs.setSsoLogin(true);

                                    if (TextUtils.isEmpty(r_name)) {
                                        DialogUtils.showMessage(appContext, "No role assigned to the user.");
                                    } else {
                                        if (r_name.equalsIgnoreCase(appContext.getString(R.string.role_trucker)) ||
                                                r_name.equalsIgnoreCase(appContext.getString(R.string.role_warehouse)) ||
                                                r_name.equalsIgnoreCase(appContext.getString(R.string.role_wd))) {

                                            AppUtils.saveAccessToken(appContext, loginResponse.getAccessToken());
                                            AppUtils.saveRefreshToken(appContext, loginResponse.getRefreshToken());
                                            AppPreferences loginIdPrefs = new AppPreferences(appContext);
                                            AppUtils.saveFullName(appContext, f_name);
                                            loginIdPrefs.setRole(r_name);

                                            loginIdPrefs.setLspName(n_name);
                                            loginIdPrefs.setLspCode(l_code);

                                            loginIdPrefs.setLogibotChannelId(loginResponse.getLogibotChannelId());
                                            loginIdPrefs.setLogibotUrl(loginResponse.getLogibotUrl());

                                            AppUtils.saveLoginId(appContext, f_name);
                                            AppUtils.saveUserEmail(appContext, e_mail);
                                            AppUtils.saveUserId(appContext, u_id);
                                            AppUtils.saveFirstName(appContext, first_name);
                                            AppUtils.saveLastName(appContext, last_name);
                                            loginIdPrefs.setWebUrl(loginResponse.getWebUrl());
                                            loginIdPrefs.setTokenId(loginResponse.getTokenId());
                                            loginIdPrefs.setLoginDate(AppUtils.getCurrentDate());

                                            proceedAfterLogin(r_name);

                                        } else {
                                            DialogUtils.showMessage(appContext, "Incorrect role assigned to the user.");
                                        }
                                    }
                                } else {
                                    DialogUtils.showMessage(appContext, loginResponse.getStatusMessage());
                                }
                            } else if (code == 429) {
                                AppUtils.handleTooManyRequests(appContext, response);
                            } else {
                                DialogUtils.showServerError(appContext);
                            }
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void b(j_2<IDPResponse> call, Throwable t) {

                            DialogUtils.hideLoading();
                            if (t instanceof SSLException) {
                                retryAfterSsl(t.toString(), 2,"",accessToken,expiredOn);

                            } else {
                                DialogUtils.showServerError(appContext);
                            }
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Show a confirmation prompt asking the user about biometric authentication and continue using.
    @SuppressLint("InflateParams")
    public void showConfirmDialog(Integer reLoginRequired) {
        try {
            if (confirmDialog != null)
                confirmDialog.dismiss();

            /* Instantiate an AlertDialog.Builder with its constructor.*/
            LayoutInflater inflater = LayoutInflater.from(appContext);
            final View dialogLayout = inflater.inflate(R.layout.dialog_confirmation, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(appContext);

            // Set dialog message and ok button
            builder.setCancelable(false);
            builder.setView(dialogLayout);
            confirmDialog = builder.create();

            Button possitiveButton = dialogLayout.findViewById(R.id.button_no);
            Button negativeButton = dialogLayout.findViewById(R.id.button_yes);
            TextView textView = dialogLayout.findViewById(R.id.alert_msg);

            if (reLoginRequired == 1) {
                textView.setText(getString(R.string.dialog_continue_using) + " \"" + AppUtils.getDisplayName(appContext) + "\" ?");
                possitiveButton.setText(getString(R.string.reLogin));
                negativeButton.setText(getString(R.string.button_yes));
            } else {
                textView.setText(getString(R.string.auth_desc));
                possitiveButton.setText(getString(R.string.reLogin));
                negativeButton.setText(getString(R.string.auth_continue));
            }

            possitiveButton.setOnClickListener(v->onReloginClick(v));
            negativeButton.setOnClickListener(v->onBiometricConfirm(reLoginRequired,v));
            confirmDialog.show();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.applyWindowStyle(getWindow());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().l();}
        try {


        appContext = this;
        prefs = new AppPreferences(appContext);
        loginConfig = new AppConfig(appContext);
        binding.inputPassword.setTypeface(Typeface.DEFAULT);
        binding.textForgotPassword.setPaintFlags(binding.textForgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Show the forgot password tooltip when needed
        if (prefs.shouldShowTooltip()) {
            setupTooltip();
        }

        if (prefs.isReloginRequired()) {
            AppUtils.resetLogin(this,appContext,2);
        }

        // check if user has enabled biometric and use it
        if (prefs.getBiometricDeclined().equalsIgnoreCase("false")) {

            KeyguardManager keyguardM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardM.isKeyguardSecure()) {
                if (prefs.getBiometricEnabled().equalsIgnoreCase("true")) {
                    showConfirmDialog(1);
                }
            }
        }

        PublicClientApplication.createSingleAccountPublicClientApplication(appContext, R.raw.auth_config,
                new IPublicClientApplication.ISingleAccountApplicationCreatedListener() {
                    @Override
                    public void onCreated(ISingleAccountPublicClientApplication application) {
                        msalApp = application;
                        loadCurrentAccount();
                    }
                    @Override
                    public void onError(final MsalException exception) {
                        DialogUtils.showMessage(appContext,String.valueOf(exception));
                    }
                });


            // SSO sign-in
            binding.buttonSso.setOnClickListener(v->onSsoClick(v));



        bindLabels();
        // get firebase token
        FirebaseMessaging.f().i().b(task->onFirebaseToken(task));

        // Get forgot password screen data
        binding.textForgotPassword.setOnClickListener(v->showForgotPassword(v));

        // Spawn an activity for login along with rooted device check
        binding.buttonLogin.setOnClickListener(v->onLoginClick(v));

        binding.textWebUrl.setOnClickListener(v->onWebUrlClick(v));
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        loadCurrentAccount();

    }


    //////////////////////////////////FORGOT PASSWORD/////////////////////////////////////////////////////////////////

    @SuppressLint("InflateParams")
    public final void showForgotPasswordDialog(String userId) {
        try {

            if (forgotPasswordDialog != null) {
                forgotPasswordDialog.dismiss();
            }

            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            /* Instantiate an AlertDialog.Builder with its constructor.*/
            LayoutInflater inflater = LayoutInflater.from(appContext);
            forgotPasswordView = inflater.inflate(R.layout.dialog_forgot_pwd, null);

            forgotPasswordView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));


            forgotPasswordBuilder = new AlertDialog.Builder(appContext);

            // Set dialog message and ok button
            forgotPasswordBuilder.setCancelable(false);
            forgotPasswordBuilder.setView(forgotPasswordView);
            forgotPasswordDialog = forgotPasswordBuilder.create();

            Button submitPassword = forgotPasswordView.findViewById(R.id.get_pwd);
            errorText = forgotPasswordView.findViewById(R.id.error_pwd);
            TextInputEditText emailId = forgotPasswordView.findViewById(R.id.input_email);

            emailId.setText(userId);
            submitPassword.setOnClickListener(v->submitForgotPassword(emailId,v));

            Button cancelRequest = forgotPasswordView.findViewById(R.id.btn_cancel);
            cancelRequest.setOnClickListener(v->dismissForgotPassword(v));
            forgotPasswordDialog.show();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void forgotPassword(final String emailId) {
        try {

            // Loading gif till get response from server
            DialogUtils.showLoading(appContext);

            // Post the forgot password request
            ForgotPassword resetPwdRequest = new ForgotPassword();
            resetPwdRequest.setEmail(emailId);
            resetPwdRequest.setAppType(getString(R.string.appOS));
            resetPwdRequest.setAppVersion(getString(R.string.appVersion));

            ApiClient.getClient(appContext)
                    .b(ApiService.class)
                    .forgotPassword(AppUtils.getDeviceId(appContext), resetPwdRequest)
                    .o0(new m_2<ResetPwdResponse>() {
                        @Override
                        public void a(j_2<ResetPwdResponse> call, v1<ResetPwdResponse> response) {
                        try {
                            DialogUtils.hideLoading();

                            int code = response.b();
                            if (code == 200) {
                                ResetPwdResponse resetPwdResponse = response.a();
                                if (resetPwdResponse.getStatusCode() == 200) {
                                    forgotPasswordDialog.dismiss();
                                    binding.inputPassword.setText("");
                                    binding.inputUserName.setText(emailId);
                                    DialogUtils.showSuccess(appContext, resetPwdResponse.getStatusMessage());

                                } else if (resetPwdResponse.getStatusCode() == 204 || resetPwdResponse.getStatusCode() == 206) {
                                    errorText.setVisibility(View.VISIBLE);
                                    String msg = "Error: " + resetPwdResponse.getStatusMessage();
                                    errorText.setText(msg);
                                } else {
                                    forgotPasswordDialog.dismiss();
                                    DialogUtils.showMessage(appContext, resetPwdResponse.getStatusMessage());
                                }

                            } else if (code == 429) {
                                forgotPasswordDialog.dismiss();
                                AppUtils.handleTooManyRequests(appContext, response);
                            } else {
                                forgotPasswordDialog.dismiss();
                                DialogUtils.showServerError(appContext);
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        }

                        @Override
                        public void b(j_2<ResetPwdResponse> call, Throwable t) {

                            forgotPasswordDialog.dismiss();
                            DialogUtils.hideLoading();
                            if (t instanceof SSLException) {
                                retryAfterSsl(t.toString(), 1,emailId,"",null);

                            } else {
                                DialogUtils.showServerError(appContext);
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Refresh the pinned certificates, then retry the request that failed
    public void retryAfterSsl(String message, int value,final String emailId,final String accessToken,final Date expiredOn) {
        try {

            DialogUtils.showLoading(appContext);
            AppHelper.fetchCertificates(appContext, message)
                    .o0(new m_2<CertificateResPonse>() {
                        @Override
                        public void a(j_2<CertificateResPonse> call, v1<CertificateResPonse> response) {
                            if (AppHelper.handleCertificates(response,appContext)) {
                                if (value == 0) {
                                    login(0);

                                } else if (value == 1) {
                                    forgotPassword(emailId);

                                } else {
                                    ssoLogin(accessToken,expiredOn);

                                }
                            }
                        }

                        @Override
                        public void b(j_2<CertificateResPonse> call, Throwable t) {

                            AppHelper.showCertificateError(appContext, t.toString());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ////////////////////////////BIO METRIC LOGIC////////////////////////////////////////////////////////

    public final void proceedAfterLogin(String role) {
        try {
            if (((KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure()) {
                if (TextUtils.isEmpty(prefs.getLockSetting())) {

                    AppHelper.openLockSetup((Activity) LoginActivity.this, appContext, role);

                } else {
                    AppHelper.openHome((Activity) LoginActivity.this, appContext, role);

                }
            } else {
                AppHelper.openHome((Activity) LoginActivity.this, appContext, role);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
