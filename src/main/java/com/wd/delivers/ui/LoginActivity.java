/*
 * Runs the sign-in screen, which has four ways in: a username and password login, an MSAL single
 * sign-on, a biometric unlock that replays stored credentials, and a forgot-password dialog.
 * onCreate wires the click handlers and starts creating the MSAL app in the background into
 * msalApp. It may also open the biometric confirmation dialog at once. Each network path builds a
 * request, posts it through the pinned Retrofit client, decodes the JWT claims that come back,
 * stores them through AppHelper and UserSession, then routes by role. A request that fails with an
 * SSLException goes to retryAfterSsl, which refreshes the certificates and replays the same call,
 * chosen by a numeric code.
 */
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

import androidx.biometric.BiometricManager;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.google.android.gms.tasks.Task;
import com.wd.delivers.model.configResponse.Login;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;
import app.binding.LoginActivityBinding;
import app.common.AppHelper;
import app.network.ApiService;
import app.network.RetrofitProvider;

import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import javax.net.ssl.SSLException;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

/**
 * Shared state in the fields below is written by async callbacks and read by click handlers, all
 * on the main thread. The dialog fields each hold the one instance of their kind now on screen.
 */
public class LoginActivity extends AppCompatActivity
{


    /**
     * Set the MSAL SDK Scope
     */
    public final String[] msalScopes() {
        // Builds a new one-element array on each call; startMsalSignIn turns it into the scope
        // list for the sign-in request.
        return new String[] {"user.read"};
    }
    /**
     * Set by loadCurrentAccount when MSAL reports the cached account, and set back to null by
     * signOutMsal after a successful sign-out.
     */
    public IAccount currentAccount;
    /**
     * Stays null until the creation callback in onCreate fires. Until then, startMsalSignIn,
     * loadCurrentAccount and signOutMsal return without doing anything, so an early tap on a
     * sign-on button has no effect.
     */
    public ISingleAccountPublicClientApplication msalApp;
    public LoginActivityBinding binding;
    /**
     * Results of the device and app integrity checks in onLoginClick; a password login goes ahead
     * only when both equal 1.
     */
    public int checkResult1,checkResult2;
    public TextView errorText;
    public View forgotPasswordView;
    // Create a prompt Dialog Box
    public AlertDialog.Builder forgotPasswordBuilder;
    /**
     * Each show method dismisses the earlier dialog of its kind before making a new one, so at
     * most one of each is open.
     */
    public AlertDialog forgotPasswordDialog=null,confirmDialog=null,alertDialog = null;

    public ConfigPreferences loginConfig;
    // Biometric variable initialization
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;
    /**
     * Set to true by onBiometricConfirm when the confirmation dialog was opened in mode 1. It
     * makes a biometric success replay login(1) instead of going straight to the next screen.
     */
    public boolean reloginRequired = false;
    /**
     * Assigned in onCreate to the activity itself. That is why the casts to FragmentActivity and
     * Activity elsewhere hold, and it must be set before any helper call.
     */
    public Context appContext;
    public UserSession prefs;

    ///////////////////////////FORGOT PASSWORD/////////////////////////////////////////////////////////////////
    private void submitForgotPassword(TextInputEditText emailId, View view){
        // An empty email shows an alert and sends no request; the progress dialog and errorText
        // are left as they are.
        if (TextUtils.isEmpty(Objects.requireNonNull(emailId.getText()).toString())) {
            DialogUtils.showAlertDialog(appContext, "Enter Email ID");
        } else {
            if (AppHelper.isNetworkConnected(appContext)) {
                errorText.setVisibility(View.GONE);
                // The keyboard is hidden before the request, so the dialog's inline error can be
                // seen if the server rejects the email.
                AppHelper.hideKeyboard(view,appContext);
                forgotPassword(emailId.getText().toString().trim());



            } else {
                DialogUtils.showNetworkAlert(appContext);

            }
        }
    }

    // Close the Forgot password dialog
    private void dismissForgotPassword (View view){
        // This runs only from the dialog's own cancel button, so forgotPasswordDialog has already
        // been created here.
        forgotPasswordDialog.dismiss();
    }

    // Check sso click and start sso
    private void onSsoClick(View view){
        if (AppHelper.isNetworkConnected(appContext)) {
            // If the MSAL app is still being created, startMsalSignIn returns silently and the tap
            // is lost.
            startMsalSignIn();
        } else {
            DialogUtils.showNetworkAlert(appContext);
        }
    }

    // Check Firebase push notification token
    private void onFirebaseToken(Task<String>  task){
        // If fetching the token fails, the device token stored earlier stays in place; login and
        // ssoLogin both send whatever value prefs holds.
        if (!task.isSuccessful()) {
            return;
        }

        String token = task.getResult();
        prefs.setDeviceToken(token);
    }

    // Show forgot password
    private void showForgotPassword(View view){
        // Prefills the dialog with the trimmed username field, so a user who typed an email
        // needn't type it again.
        showForgotPasswordDialog(Objects.requireNonNull(binding.inputUsername.getText()).toString().trim());
    }


    // login with username,password and app version
    private void onLoginClick(View view) {

        // The checks run in this order: rooted or emulator, then username, then password, then
        // network, then integrity. The first one that fails shows its alert and stops.
        if (!AppHelper.isRooted() && !AppHelper.isEmulator()) {

            try {
                if (!TextUtils.isEmpty(Objects.requireNonNull(binding.inputUsername.getText()).toString().trim())) {

                    if (!TextUtils.isEmpty(Objects.requireNonNull(binding.inputPassword.getText()).toString().trim())) {

                        // check if user is connected to Internet
                        if (AppHelper.isNetworkConnected(appContext)) {
                            checkResult1 = AppHelper.checkDeviceIntegrity(appContext);
                            checkResult2 = AppHelper.checkAppIntegrity(appContext);

                            if (checkResult1 == 1 && checkResult2 == 1) {
                                AppHelper.hideKeyboard(view, appContext);
                                if (!binding.inputUsername.getText().toString().trim().contains("@examplecorp")) {
                                    login(0);
                                } else {
                                    startMsalSignIn();
                                }
                            } else {
                                DialogUtils.showAlertDialog(appContext, getString(R.string.dialog_rooted));
                            }
                        } else {
                            DialogUtils.showNetworkAlert(appContext);
                        }
                    } else {
                        // A username with the domain marker but no password still starts MSAL, so
                        // those users never need to fill in the password field.
                        if (binding.inputUsername.getText().toString().contains("@examplecorp")) {
                            startMsalSignIn();
                        } else
                            DialogUtils.showAlertDialog(appContext, "Enter Password");
                    }
                } else {
                    DialogUtils.showAlertDialog(appContext, "Enter Email ID");
                }
            }catch (Exception e)
            {
                // Any exception in this chain, such as requireNonNull on null text, is only
                // printed; no alert is shown to the user.
                e.printStackTrace();
            }

        } else {
            DialogUtils.showAlertDialog(appContext, getString(R.string.dialog_rooted));
        }
    }


    // Load the MSAL account signed in on this device
    public final void loadCurrentAccount() {
        // onCreate calls this again from the MSAL creation callback and onResume calls it every
        // time, so an early null return is made up for later.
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
                // The parameter hides the field of the same name. A null new account means the
                // cached account was removed outside this screen.
                if (currentAccount == null) {

                    DialogUtils.showAlertDialog(appContext,"Signed Out.");
                }
            }

            @Override
            public void onError(final MsalException exception) {
                DialogUtils.showAlertDialog(appContext,String.valueOf(exception));

            }
        });
    }
    /**
     * BiometricId 0 reads the typed fields; any other value reads the credentials AppHelper stored
     * after an earlier typed login, and the biometric replay passes 1. The progress dialog shown
     * here is dismissed at the start of both Retrofit callbacks.
     */
    public void login(int BiometricId)
    {

        try {

            DialogUtils.showProgress(appContext);

            DSVLoginReq dsvLoginReq = new DSVLoginReq();

            // To check if user is trying to login with username or biometric authentication
            if(BiometricId == 0) {
                // Username and password are both trimmed before sending; note that the stored
                // username (setAuthUser) is saved without trimming.
                dsvLoginReq.setUserName(Objects.requireNonNull(binding.inputUsername.getText()).toString().trim());
                dsvLoginReq.setPassword(Objects.requireNonNull(binding.inputPassword.getText()).toString().trim());
            }else {
                dsvLoginReq.setUserName(AppHelper.getAuthUser(appContext));
                dsvLoginReq.setPassword(AppHelper.getAuthPwd(appContext));

            }

            // The grant type and login type are fixed values, the same for typed and biometric
            // logins.
            dsvLoginReq.setGrantType("password");
            dsvLoginReq.setLoginType("APP");
            dsvLoginReq.setAppType(getString(R.string.appOS));
            dsvLoginReq.setAppVersion(getString(R.string.appVersion));
            dsvLoginReq.setDeviceId(AppHelper.getAndroidId(appContext));
            dsvLoginReq.setDeviceToken(prefs.getDeviceToken());
            dsvLoginReq.setModel(Build.MODEL);
            dsvLoginReq.setOsVersion(AppHelper.getOsVersion());
            // A screen of at least 7 inches is reported as a tablet. For example, 8.0 inches sends
            // the tablet string and 6.5 sends the device string. ssoLogin applies the same rule.
            dsvLoginReq.setDeviceType(AppHelper.getScreenSizeInches(appContext) >= 7 ? getString(R.string.tablet) : getString(R.string.device));

            // The Android ID is sent both as a separate call argument and inside the request body.
            RetrofitProvider.getRetrofitPinned(appContext)
                    .create(ApiService.class)
                    .getDSVLogin(AppHelper.getAndroidId(appContext), dsvLoginReq)
                    .enqueue(new Callback<IDPResponse>() {
                        @Override
                        public void onResponse(Call<IDPResponse> call, Response<IDPResponse> response) {
                            try {
                            DialogUtils.dismissProgressDialog();

                            final int code = response.code();
                            // Success needs HTTP 200 and a status code of 200 in the body as well.
                            // The body carries its own status, which the else branch shows as its
                            // message.
                            if (code == 200) {
                                IDPResponse loginResponse = response.body();
                                // The body is used without a null check. A null body throws, the
                                // catch only prints it, and the progress dialog has already been
                                // dismissed.
                                if (loginResponse.getStatusCode() == 200) {

                                    // Retrieve the decode claim values from the access token
                                String decodeToken = Objects.requireNonNull(loginResponse.getAccessToken());
                                    // The token is decoded on the device only to read its claims;
                                    // a claim that is absent gives null from asString.
                                    JWT jwtSecurityToken = new JWT(decodeToken);
                                    Claim fullName=jwtSecurityToken.getClaim("name");
                                    Claim role=jwtSecurityToken.getClaim("role");
                                    Claim userEmail=jwtSecurityToken.getClaim("UserEmail");
                                    Claim lspName=jwtSecurityToken.getClaim("LspName");
                                    Claim lspCode=jwtSecurityToken.getClaim("LspCode");
                                    Claim userId=jwtSecurityToken.getClaim("UserId");
                                    Claim firstName=jwtSecurityToken.getClaim("UserFirstName");
                                    Claim lastName=jwtSecurityToken.getClaim("UserLastName");
                                    String f_name = fullName.asString();
                                    String r_name = role.asString();
                                    String e_mail = userEmail.asString();
                                    String n_name = lspName.asString();
                                    String l_code = lspCode.asString();
                                    String u_id = userId.asString();
                                    String first_name = firstName.asString();
                                    String last_name = lastName.asString();

                                    // Store the value in preferences
                                prefs.setSsoLogin(false);

                                // verify if user has a role assigned
                                    if (TextUtils.isEmpty(r_name)) {
                                        DialogUtils.showAlertDialog(appContext, "No role assigned to the user.");
                                    } else {

                                        //Check which role is assigned to user and routing to the different uses
                                            if (r_name.equalsIgnoreCase(getString(R.string.role_trucker)) ||
                                                    r_name.equalsIgnoreCase(getString(R.string.role_warehouse)) ||
                                                    r_name.equalsIgnoreCase(getString(R.string.role_wd))) {

                                                // Only a typed login overwrites the stored
                                                // credentials. A biometric replay keeps those it
                                                // just used.
                                                if (BiometricId == 0) {
                                                    AppHelper.setAuthUser(appContext, binding.inputUsername.getText().toString());
                                                    AppHelper.setAuthPwd(appContext,binding.inputPassword.getText().toString().trim());

                                                }
                                                AppHelper.setAccessToken(appContext, loginResponse.getAccessToken());
                                                AppHelper.setRefreshToken(appContext, loginResponse.getRefreshToken());
                                                AppHelper.setUserName(appContext, f_name);
                                                prefs.setIdpRole(r_name);

                                                prefs.setLspName(n_name);
                                                prefs.setLspId(l_code);

                                                prefs.setChannelId(loginResponse.getLogibotChannelId());
                                                prefs.setWebUrl(loginResponse.getWebUrl());
                                                prefs.setLogibotUrl(loginResponse.getLogibotUrl());

                                                // The IdP name comes from the username field in both
                                                // modes, while ssoLogin stores the full name claim
                                                // here instead.
                                                AppHelper.setIdpName(appContext, binding.inputUsername.getText().toString().trim());
                                                AppHelper.setUserEmail(appContext, e_mail);
                                                AppHelper.setUserId(appContext, u_id);
                                                AppHelper.setFirstName(appContext, first_name);
                                                AppHelper.setLastName(appContext, last_name);
                                                prefs.setTokenId(loginResponse.getTokenId());
                                                prefs.setDateTime(AppHelper.getCurrentDate());

                                                // A typed login goes through proceedAfterLogin,
                                                // which may first offer biometric enrolment. A
                                                // biometric replay navigates straight on with the
                                                // role.
                                                if (BiometricId == 0) {
                                                    proceedAfterLogin(r_name);
                                                } else {
                                                    BiometricAuthHelper.navigateAfterLogin((Activity) LoginActivity.this, appContext, r_name);
                                                }

                                            } else {
                                                DialogUtils.showAlertDialog(appContext, "Incorrect role assigned to the user.");

                                            }
                                    }
                                } else {
                                    // In biometric mode the failure is shown by this activity's
                                    // showAlertDialog, whose only button logs out. A typed login
                                    // gets a plain alert and stays on this screen.
                                    if (BiometricId == 1) {
                                        showAlertDialog(loginResponse.getStatusMessage());
                                    } else {
                                        DialogUtils.showAlertDialog(appContext, loginResponse.getStatusMessage());
                                    }
                                }
                            } else if (code == 429) {
                                // HTTP 429 gets the helper's API error display; every other
                                // non-200 code gets the generic unable alert.
                                AppHelper.showApiError(appContext, response);
                            } else {
                                DialogUtils.showUnableAlertDialog(appContext);
                            }
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<IDPResponse> call, Throwable t) {

                        DialogUtils.dismissProgressDialog();
                        if (t instanceof SSLException) {
                            // An SSL failure retries with code 0, and retryAfterSsl maps code 0 to
                            // login(0), the typed-field path, whichever mode started this call.
                            retryAfterSsl(t.toString(),0,"","",null);

                        } else {
                            DialogUtils.showUnableAlertDialog(appContext);
                        }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Opens TruckerWebURL with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity, so pressing
     * back there does not return to the login screen.
     */
    private void onWebUrlClick(View view){

        try {
            if (AppHelper.isNetworkConnected(appContext)) {
                Intent intent = new Intent(appContext, TruckerWebURL.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            } else {
                DialogUtils.showNetworkAlert(appContext);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    // if biometric authentication fails, then do re-login
    private void onReloginClick(View view)
    {
        // The confirmation dialog is dismissed before logging out with mode 2, so it is not left
        // attached to a closing activity.
        confirmDialog.dismiss();
        AppHelper.performLogout(this, appContext, 2);
    }
    private void onBiometricConfirm(Integer ReloginRequired,View view)
    {
        confirmDialog.dismiss();
        // The boxed Integer is unboxed for the comparison; any value other than 1 leaves
        // reloginRequired unchanged.
        if (ReloginRequired == 1) {
            reloginRequired = true;
        }
        // Both confirm modes reach the biometric prompt; only reloginRequired decides what happens
        // after it succeeds.
        showBiometricPrompt();
    }
    private void onAlertOkClick(View view)
    {
        // There is a null guard here because the button can exist only after showAlertDialog has
        // assigned alertDialog.
        if(alertDialog!=null)
            alertDialog.dismiss();

        AppHelper.performLogout(this, appContext, 2);
    }
    @SuppressLint("InflateParams")
    public void showAlertDialog(String msg) {
        try {

            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            /* Instantiate an AlertDialog.Builder with its constructor.*/
            LayoutInflater inflater = LayoutInflater.from(appContext);
           // The inflate is called with a null parent, so the layout's root layout params are
           // ignored; the lint suppression on this method covers that.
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
        // show is called outside the try, so it runs even when building the dialog threw part way
        // through.
        alertDialog.show();
    }

    // Load all the required label from the configuration file
    public final void bindLabels() {

        try {
            binding.driverRegistration.setPaintFlags(binding.driverRegistration.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.tvPoweredBy.setText(BiometricAuthHelper.getVersionLabel(appContext,this));
            if(TextUtils.isEmpty(loginConfig.getCopyright()))
                binding.textCopyright.setText(R.string.label_copyright);
            else
                binding.textCopyright.setText(loginConfig.getCopyright());
            if(!TextUtils.isEmpty(loginConfig.getLoginDetails())) {
                // ConfigLoader.loadLogins is called again for each label. An empty list makes
                // get(0) throw, and the catch leaves the remaining labels at their layout
                // defaults.
                binding.textForgotPwd.setText(((Login) Objects.requireNonNull(ConfigLoader.loadLogins(appContext)).get(0)).getForgotPassword());
                binding.hintUserName.setHint(((Login) ConfigLoader.loadLogins(appContext).get(0)).getUname());
                binding.hintPwd.setHint(((Login) Objects.requireNonNull(ConfigLoader.loadLogins(appContext)).get(0)).getPwd());
                binding.buttonLogin.setText(((Login) Objects.requireNonNull(ConfigLoader.loadLogins(appContext)).get(0)).getLogin());
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    ////////////////////////////BIO METRIC LOGIC////////////////////////////////////////////////////////
    // Prompt a new screen for biometric authentication
    public void showBiometricPrompt() {

        if (AppHelper.isNetworkConnected(appContext))
        {
            try {
                final UserSession localPrefs = new UserSession(appContext);
                // The cast works only because appContext is this activity, which is a
                // FragmentActivity through AppCompatActivity.
                biometricPrompt = new BiometricPrompt((FragmentActivity) appContext, ContextCompat.getMainExecutor(appContext), new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        // Any error, including the user cancelling, reopens the confirmation
                        // dialog in mode 0. The user then chooses between re-login and trying
                        // again.
                        showConfirmDialog(0);


                    }

                    // A failed attempt, such as an unrecognised fingerprint, is left to the system
                    // prompt, which stays open for another try.
                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();

                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        // These two stored values are exactly what onCreate checks before offering
                        // the mode-1 confirmation dialog on the next launch.
                        localPrefs.setBiometricOpt("false");
                        localPrefs.setBiometricRelogin("true");

                        if (reloginRequired) {
                            // A replay needs both stored credentials to be non-empty; otherwise
                            // the logout-only alert is shown.
                            if ((!TextUtils.isEmpty(AppHelper.getAuthUser(appContext))) && (!TextUtils.isEmpty(AppHelper.getAuthPwd(appContext)))) {
                                login(1);
                            } else {
                                showAlertDialog(getString(R.string.auth_failed));

                            }
                        } else {
                            // With no replay, the role saved by the last successful login decides
                            // the next screen, and no request is sent.
                            BiometricAuthHelper.navigateAfterLogin((Activity) LoginActivity.this, appContext, localPrefs.getIdpRole());
                            Toast.makeText((Activity) LoginActivity.this, getString(R.string.auth_verified_msg), Toast.LENGTH_LONG).show();

                        }
                    }
                });
                promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(appContext.getString(R.string.auth_title))
                        .setSubtitle(appContext.getString(R.string.auth_sub_title) + "  (" + AppHelper.getIdpName(appContext) + ")")
                        .setDescription(appContext.getString(R.string.auth_desc))
                        // BIOMETRIC_WEAK | DEVICE_CREDENTIAL
                        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                        .setConfirmationRequired(false)
                        .build();
                biometricPrompt.authenticate(promptInfo);

            }catch (Exception e)
            {
                e.printStackTrace();
            }
        } else {
            DialogUtils.showNetworkAlert(appContext);
        }
    }
    // Set up the Tooltip for forgot password..
    public final void setupTooltip() {
        try {

            // Fetch font style
        Typeface myFont = ResourcesCompat.getFont(appContext, R.font.grotesk_regular);

        // Set up the properties for the tooltip
        MaterialTapTargetPrompt.Builder tooltip = new MaterialTapTargetPrompt.Builder(this);
        tooltip.setTarget(binding.textForgotPwd);
        tooltip.setPrimaryTextTypeface(myFont);
        tooltip.setSecondaryTextTypeface(myFont);
        tooltip.setBackgroundColour(Color.parseColor("#BF000000"));
        tooltip.setPromptFocal(new RectanglePromptFocal());
        tooltip.setPromptBackground(new RectanglePromptBackground());
        tooltip.setPrimaryText(getString(R.string.str_tool_tip));
        tooltip.setSecondaryText(getString(R.string.str_tool_tip_2));
        tooltip.show();
        // The flag is cleared only if every step above succeeds; an exception earlier keeps it
        // set, and the tooltip shows again next time.
        prefs.setToolTip(false);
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

        DialogUtils.showProgress(appContext);
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(final IAuthenticationResult authenticationResult) {

                try {
                    if (AppHelper.isNetworkConnected(appContext)) {
                        // ssoLogin only queues its request, so signOutMsal runs straight away. The
                        // MSAL account is cleared right after its token has been handed over, and
                        // each SSO tap needs a fresh sign-in.
                        ssoLogin(authenticationResult.getAccessToken(),authenticationResult.getExpiresOn());

                        signOutMsal();
                    } else {
                        DialogUtils.showNetworkAlert(appContext);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }


            @Override
            public void onError(final MsalException exception) {

                DialogUtils.dismissProgressDialog();
                DialogUtils.showAlertDialog(appContext,String.valueOf(exception));

            }

            @Override
            public void onCancel() {
                DialogUtils.dismissProgressDialog();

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
                         DialogUtils.showAlertDialog(appContext,String.valueOf(exception));

                     }
                 });

    }

    // Log in to the backend with the MSAL access token
    public void ssoLogin(String accessToken, Date expiredOn) {

        try {
            String BASE_URL = BiometricAuthHelper.getUsername(appContext);
            String LOGIN = BiometricAuthHelper.getPassword(appContext);

            // Credentials.basic joins the two values with a colon, base64-encodes them and adds
            // the "Basic " prefix; the result is passed as the first call argument.
            String url = Credentials.basic(BASE_URL, LOGIN);
            SSORequest refreshRequest = new SSORequest();


            refreshRequest.setLoginType("APP");
            refreshRequest.setDeviceId(AppHelper.getAndroidId(appContext));
            refreshRequest.setAppType(getString(R.string.appOS));
            refreshRequest.setAppVersion(getString(R.string.appVersion));
            refreshRequest.setOsVersion(AppHelper.getOsVersion());
            refreshRequest.setModel(Build.MODEL);
            refreshRequest.setDeviceToken(prefs.getDeviceToken());
            refreshRequest.setDeviceType(AppHelper.getScreenSizeInches(appContext) >= 7 ? getString(R.string.tablet) : getString(R.string.device));
            // The expiry is joined in through Date.toString, so the server receives formatted date
            // text, not a number of seconds.
            refreshRequest.setSsoDetails("access_token=" + accessToken + "&expires_in=" + expiredOn);


            RetrofitProvider.getRetrofitPinned(appContext)
                    .create(ApiService.class)
                    .ssoLogin(url, AppHelper.getAndroidId(appContext), refreshRequest)
                    .enqueue(new Callback<IDPResponse>() {
                        @Override
                        public void onResponse(Call<IDPResponse> call, Response<IDPResponse> response) {
                            try {
                            DialogUtils.dismissProgressDialog();

                            final int code = response.code();
                            if (code == 200) {
                                IDPResponse loginResponse = response.body();
                                // Like login, this needs HTTP 200 and a body status of 200, and it
                                // uses the body without a null check.
                                if (loginResponse.getStatusCode() == 200) {

                                    String decodeToken = Objects.requireNonNull(loginResponse.getAccessToken());
                                    JWT jwtSecurityToken = new JWT(decodeToken);
                                    Claim fullName=jwtSecurityToken.getClaim("name");
                                    Claim role=jwtSecurityToken.getClaim("role");
                                    Claim userEmail=jwtSecurityToken.getClaim("UserEmail");
                                    Claim lspName=jwtSecurityToken.getClaim("LspName");
                                    Claim lspCode=jwtSecurityToken.getClaim("LspCode");
                                    Claim userId=jwtSecurityToken.getClaim("UserId");
                                    Claim firstName=jwtSecurityToken.getClaim("UserFirstName");
                                    Claim lastName=jwtSecurityToken.getClaim("UserLastName");
                                    String f_name = fullName.asString();
                                    String r_name = role.asString();
                                    String e_mail = userEmail.asString();
                                    String n_name = lspName.asString();
                                    String l_code = lspCode.asString();
                                    String u_id = userId.asString();
                                    String first_name = firstName.asString();
                                    String last_name = lastName.asString();

                                    // SSO is marked true before the role check, so a login refused
                                    // for its role still leaves the flag set.
                                    prefs.setSsoLogin(true);

                                    if (TextUtils.isEmpty(r_name)) {
                                        DialogUtils.showAlertDialog(appContext, "No role assigned to the user.");
                                    } else {
                                        if (r_name.equalsIgnoreCase(appContext.getString(R.string.role_trucker)) ||
                                                r_name.equalsIgnoreCase(appContext.getString(R.string.role_warehouse)) ||
                                                r_name.equalsIgnoreCase(appContext.getString(R.string.role_wd))) {

                                            AppHelper.setAccessToken(appContext, loginResponse.getAccessToken());
                                            AppHelper.setRefreshToken(appContext, loginResponse.getRefreshToken());
                                            // A separate UserSession is made here instead of
                                            // reusing prefs; both are built from the same context.
                                            UserSession loginIdPrefs = new UserSession(appContext);
                                            AppHelper.setUserName(appContext, f_name);
                                            loginIdPrefs.setIdpRole(r_name);

                                            loginIdPrefs.setLspName(n_name);
                                            loginIdPrefs.setLspId(l_code);

                                            loginIdPrefs.setChannelId(loginResponse.getLogibotChannelId());
                                            loginIdPrefs.setLogibotUrl(loginResponse.getLogibotUrl());

                                            // Unlike a typed login, the IdP name here is the full
                                            // name claim, and no password credentials are stored,
                                            // so a later biometric replay of login(1) uses
                                            // whatever was stored before.
                                            AppHelper.setIdpName(appContext, f_name);
                                            AppHelper.setUserEmail(appContext, e_mail);
                                            AppHelper.setUserId(appContext, u_id);
                                            AppHelper.setFirstName(appContext, first_name);
                                            AppHelper.setLastName(appContext, last_name);
                                            loginIdPrefs.setWebUrl(loginResponse.getWebUrl());
                                            loginIdPrefs.setTokenId(loginResponse.getTokenId());
                                            loginIdPrefs.setDateTime(AppHelper.getCurrentDate());

                                            // SSO users go through the same role routing and
                                            // biometric offer as typed logins.
                                            proceedAfterLogin(r_name);

                                        } else {
                                            DialogUtils.showAlertDialog(appContext, "Incorrect role assigned to the user.");
                                        }
                                    }
                                } else {
                                    DialogUtils.showAlertDialog(appContext, loginResponse.getStatusMessage());
                                }
                            } else if (code == 429) {
                                AppHelper.showApiError(appContext, response);
                            } else {
                                DialogUtils.showUnableAlertDialog(appContext);
                            }
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(Call<IDPResponse> call, Throwable t) {

                            DialogUtils.dismissProgressDialog();
                            if (t instanceof SSLException) {
                                // Retry code 2 sends retryAfterSsl to its default branch, which
                                // replays ssoLogin with the same MSAL token and expiry.
                                retryAfterSsl(t.toString(), 2,"",accessToken,expiredOn);

                            } else {
                                DialogUtils.showUnableAlertDialog(appContext);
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

            // The variable names do not follow the ids: possitiveButton is button_no and carries
            // re-login, while negativeButton is button_yes and carries continue.
            Button possitiveButton = dialogLayout.findViewById(R.id.button_no);
            Button negativeButton = dialogLayout.findViewById(R.id.button_yes);
            TextView textView = dialogLayout.findViewById(R.id.alert_msg);

            if (reLoginRequired == 1) {
                textView.setText(getString(R.string.dialog_continue_using) + " \"" + AppHelper.getIdpName(appContext) + "\" ?");
                possitiveButton.setText(getString(R.string.reLogin));
                negativeButton.setText(getString(R.string.button_yes));
            } else {
                textView.setText(getString(R.string.auth_desc));
                possitiveButton.setText(getString(R.string.reLogin));
                negativeButton.setText(getString(R.string.auth_continue));
            }

            possitiveButton.setOnClickListener(v->onReloginClick(v));
            // The mode is captured in the lambda, so onBiometricConfirm sets reloginRequired only
            // for dialogs opened with 1.
            negativeButton.setOnClickListener(v->onBiometricConfirm(reLoginRequired,v));
            confirmDialog.show();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so the user never goes
        // back past the login screen.
        moveTaskToBack(true);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is secured before the content view is set, so the first frame drawn already
        // carries the setting.
        BiometricAuthHelper.secureWindow(getWindow());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = LoginActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();}
        try {


        // Every helper call below uses appContext, so it has to be assigned before anything else
        // in this block.
        appContext = this;
        prefs = new UserSession(appContext);
        loginConfig = new ConfigPreferences(appContext);
        binding.inputPassword.setTypeface(Typeface.DEFAULT);
        binding.textForgotPwd.setPaintFlags(binding.textForgotPwd.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Show the forgot password tooltip when needed
        if (prefs.isToolTip()) {
            setupTooltip();
        }

        // A stored re-login request logs out at once with mode 2 before the rest of setup runs.
        if (prefs.isReloginRequired()) {
            AppHelper.performLogout(this,appContext,2);
        }

        // check if user has enabled biometric and use it
        if (prefs.getBiometricOpt().equalsIgnoreCase("false")) {

            KeyguardManager keyguardM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardM.isKeyguardSecure()) {
                if (prefs.getBiometricRelogin().equalsIgnoreCase("true")) {
                    showConfirmDialog(1);
                }
            }
        }

        // Creation is asynchronous and configured from the auth_config raw resource. msalApp stays
        // null until onCreated runs, and a failure shows the raw exception text.
        PublicClientApplication.createSingleAccountPublicClientApplication(appContext, R.raw.auth_config,
                new IPublicClientApplication.ISingleAccountApplicationCreatedListener() {
                    @Override
                    public void onCreated(ISingleAccountPublicClientApplication application) {
                        msalApp = application;
                        loadCurrentAccount();
                    }
                    @Override
                    public void onError(final MsalException exception) {
                        DialogUtils.showAlertDialog(appContext,String.valueOf(exception));
                    }
                });


            // SSO sign-in
            binding.employeeSignIn.setOnClickListener(v->onSsoClick(v));



        bindLabels();
        // get firebase token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task->onFirebaseToken(task));

        // Get forgot password screen data
        binding.textForgotPwd.setOnClickListener(v->showForgotPassword(v));

        // Spawn an activity for login along with rooted device check
        binding.buttonLogin.setOnClickListener(v->onLoginClick(v));

        binding.driverRegistration.setOnClickListener(v->onWebUrlClick(v));
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the cached MSAL account each time the screen comes back; the first resume
        // usually comes before msalApp exists and returns early.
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

            // The minimum width is 90% of the visible display frame; for example, a
            // 1080-pixel-wide frame gives 972.
            forgotPasswordView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));


            forgotPasswordBuilder = new AlertDialog.Builder(appContext);

            // Set dialog message and ok button
            forgotPasswordBuilder.setCancelable(false);
            forgotPasswordBuilder.setView(forgotPasswordView);
            forgotPasswordDialog = forgotPasswordBuilder.create();

            Button submitPassword = forgotPasswordView.findViewById(R.id.get_pwd);
            // errorText is kept in a field because forgotPassword's callback writes the inline
            // server error into this dialog.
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

    /**
     * Posts the email with the app type and version. Status 200 closes the dialog and prefills the
     * username, 204 or 206 keeps it open with an inline error, and anything else closes it with an
     * alert.
     */
    public void forgotPassword(final String emailId) {
        try {

            // Loading gif till get response from server
            DialogUtils.showProgress(appContext);

            // Post the forgot password request
            ForgotPassword resetPwdRequest = new ForgotPassword();
            resetPwdRequest.setEmail(emailId);
            resetPwdRequest.setAppType(getString(R.string.appOS));
            resetPwdRequest.setAppVersion(getString(R.string.appVersion));

            RetrofitProvider.getRetrofitPinned(appContext)
                    .create(ApiService.class)
                    .forgotPwd(AppHelper.getAndroidId(appContext), resetPwdRequest)
                    .enqueue(new Callback<ResetPwdResponse>() {
                        @Override
                        public void onResponse(Call<ResetPwdResponse> call, Response<ResetPwdResponse> response) {
                        try {
                            DialogUtils.dismissProgressDialog();

                            int code = response.code();
                            if (code == 200) {
                                ResetPwdResponse resetPwdResponse = response.body();
                                if (resetPwdResponse.getStatusCode() == 200) {
                                    forgotPasswordDialog.dismiss();
                                    // On success the password field is cleared and the username
                                    // set to the email used, ready for the next login.
                                    binding.inputPassword.setText("");
                                    binding.inputUsername.setText(emailId);
                                    DialogUtils.showAlertSuccessDialog(appContext, resetPwdResponse.getStatusMessage());

                                } else if (resetPwdResponse.getStatusCode() == 204 || resetPwdResponse.getStatusCode() == 206) {
                                    // For these two statuses the dialog stays open, so the user
                                    // can correct the email and submit again.
                                    errorText.setVisibility(View.VISIBLE);
                                    String msg = "Error: " + resetPwdResponse.getStatusMessage();
                                    errorText.setText(msg);
                                } else {
                                    forgotPasswordDialog.dismiss();
                                    DialogUtils.showAlertDialog(appContext, resetPwdResponse.getStatusMessage());
                                }

                            } else if (code == 429) {
                                forgotPasswordDialog.dismiss();
                                AppHelper.showApiError(appContext, response);
                            } else {
                                forgotPasswordDialog.dismiss();
                                DialogUtils.showUnableAlertDialog(appContext);
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        }

                        @Override
                        public void onFailure(Call<ResetPwdResponse> call, Throwable t) {

                            // The dialog is closed before any retry; a replayed forgotPassword
                            // that then fails dismisses the already closed dialog, which does
                            // nothing more.
                            forgotPasswordDialog.dismiss();
                            DialogUtils.dismissProgressDialog();
                            if (t instanceof SSLException) {
                                // Retry code 1 replays forgotPassword with the same email.
                                retryAfterSsl(t.toString(), 1,emailId,"",null);

                            } else {
                                DialogUtils.showUnableAlertDialog(appContext);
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

            DialogUtils.showProgress(appContext);
            BiometricAuthHelper.sslCheckCall(appContext, message)
                    .enqueue(new Callback<CertificateResPonse>() {
                        @Override
                        public void onResponse(Call<CertificateResPonse> call, Response<CertificateResPonse> response) {
                            // When the helper refuses the response, no call is replayed and this
                            // method shows nothing further.
                            if (BiometricAuthHelper.handleCertificateResponse(response,appContext)) {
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
                        public void onFailure(Call<CertificateResPonse> call, Throwable t) {

                            // A failed certificate refresh shows the throwable text through the
                            // helper's alert; nothing is retried.
                            BiometricAuthHelper.showAlertDialog(appContext, t.toString());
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
                if (TextUtils.isEmpty(prefs.getBiometricInitial())) {

                    BiometricAuthHelper.showBiometricConfirmation((Activity) LoginActivity.this, appContext, role);

                } else {
                    BiometricAuthHelper.navigateAfterLogin((Activity) LoginActivity.this, appContext, role);

                }
            } else {
                BiometricAuthHelper.navigateAfterLogin((Activity) LoginActivity.this, appContext, role);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
