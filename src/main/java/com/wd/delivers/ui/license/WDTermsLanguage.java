package com.wd.delivers.ui.license;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.LanguageSelectionBinding;
import app.common.AppHelper;
import app.network.ApiService;
import app.network.RetrofitProvider;

import com.wd.delivers.R;
import com.wd.delivers.model.lang.AppLanguage;
import com.wd.delivers.model.lang.AppLanguages;
import com.wd.delivers.model.lang.LanguageRequest;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This activity is used to display the terms and
 * conditions language with the supported language.
 */

public class WDTermsLanguage extends AppCompatActivity {

    /* local variables */
    public Context context;
    /**
     * Parsed languages in the same order as the list rows, so onLanguageSelected can read the code
     * at the tapped position; each successful load appends to this list.
     */
    public List<AppLanguage> languages = new ArrayList<>();
    /**
     * languageNames feeds the list adapter and languageCopies holds the code at the same index;
     * both are cleared at the start of every response.
     */
    public ArrayList<String> languageNames = new ArrayList<>(), languageCopies = new ArrayList<>();
    /**
     * Chosen language code; a load sets it to the first entry's code, and each row tap overwrites
     * it.
     */
    public String languageCode = "";
    public UserSession userSession;
    public ConfigPreferences configPreferences;
    public LanguageSelectionBinding languageSelectionBinding;
    /* override methods */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BiometricAuthHelper.secureWindow(getWindow());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        /* inflate layout*/
        languageSelectionBinding = LanguageSelectionBinding.inflate(getLayoutInflater());
        setContentView(languageSelectionBinding.getRoot());
        /* retrieve context of the class */
        context = this;
        /* preferences to save user login details */
        userSession = new UserSession(context);
        /* local preferences to save config details */
        configPreferences = new ConfigPreferences(context);
        /* select a language from the list view */
        languageSelectionBinding.listLanguages.setOnItemClickListener((adapterView, view, i, l) -> onLanguageSelected(adapterView, view, i, l));
        /* navigate to terms and conditions screen */
        languageSelectionBinding.buttonNext.setOnClickListener((view) -> onContinueClicked(view));
        /*check if the network is available or not*/
        if (AppHelper.isNetworkConnected(context)) {
            // All three keys empty means the SSL check must run first, with an empty token; its
            // success then calls loadLanguages. If any one key has a value, the language list
            // loads directly.
            if (TextUtils.isEmpty(AppHelper.getKey1(context)) && TextUtils.isEmpty(AppHelper.getKey2(context)) && TextUtils.isEmpty(AppHelper.getKey3(context))) {
                String accToken = "";
                /* check for valid certificate */
                fetchConfig(context, accToken);
            } else {
                /*load supported languages for user selection */
                loadLanguages();
            }
        } else {
            /*checking for internet */
            DialogUtils.showNetworkAlert(context);
        }
    }

    /* on back pressed method */
    @Override
    public void onBackPressed() {
        // Not calling **super**, disables back button in current screen.
        this.moveTaskToBack(true);
    }

    /**
     * Method to display list of languages in the application
     */
    public void loadLanguages() {
        try {
            /* show progress while loading language details */
            DialogUtils.showProgress(context);
            // The body carries only the app OS and version strings from resources; the device's
            // Android ID goes to the service as a separate argument.
            LanguageRequest languageRequest = new LanguageRequest();
            languageRequest.setAppType(getString(R.string.appOS));
            languageRequest.setAppVersion(getString(R.string.appVersion));
            ApiService service = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            Call<AppLanguages> call = service.languages(AppHelper.getAndroidId(context), languageRequest);
            // enqueue runs the request asynchronously, and on Android Retrofit delivers both
            // callbacks on the main thread, so the dialogs and list can be touched there.
            call.enqueue(new Callback<AppLanguages>() {
                @Override
                public void onFailure(Call<AppLanguages> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    // For an SSLException, the exception text is passed as the auth key to
                    // fetchConfig, whose success restarts loadLanguages; any other failure only
                    // shows the generic unable alert.
                    if (t instanceof SSLException) {
                        fetchConfig(context, t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                }

                @Override
                public void onResponse(Call<AppLanguages> call, Response<AppLanguages> response) {
                    // Two checks must both pass before the list loads: the HTTP code and the
                    // body's own statusCode must each be 200.
                    int statusCode = response.code();
                    DialogUtils.dismissProgressDialog();
                    // Clearing first keeps a repeated load from doubling the rows shown in the
                    // list.
                    languageNames.clear();
                    languageCopies.clear();
                    try {
                        /* check the response to load list of languages available for the user */
                        if (statusCode == 200) {
                            /*language response*/
                            AppLanguages languagesResponse = response.body();
                            if (languagesResponse.getStatusCode() == 200) {
                                List<AppLanguage> appLanguages = languagesResponse.getAppLanguages();
                                /* updating copyright value on shared preference */
                                if (TextUtils.isEmpty(languagesResponse.getConfigVersion())) {
                                    /*update copyright */
                                    configPreferences.setCopyright(getString(R.string.label_dash));
                                } else {
                                    /*update copyright */
                                    configPreferences.setCopyright(languagesResponse.getConfigVersion());
                                }
                                /* updating support value on shared preference */
                                if (TextUtils.isEmpty(languagesResponse.getSupportedVersion())) {
                                    /*update supported version */
                                    configPreferences.setAppVer(getString(R.string.label_dash));
                                } else {
                                    /*update supported version */
                                    configPreferences.setAppVer(languagesResponse.getSupportedVersion());
                                }
                                /* initiate update dialog if new version available */
                                if (!languagesResponse.isVersionStatus()) {
                                    // When versionStatus is false, the update dialog opens with
                                    // mode 1. When it is true but the bundled appVersion differs
                                    // from latestVersion (ignoring case), it opens with mode 0.
                                    // Equal versions show no dialog.
                                    DialogUtils.showUpdateDialog(WDTermsLanguage.this, WDTermsLanguage.this.context, 1, false);
                                } else if (languagesResponse.isVersionStatus() && !getString(R.string.appVersion).equalsIgnoreCase(languagesResponse.getLatestVersion())) {
                                    DialogUtils.showUpdateDialog(WDTermsLanguage.this, WDTermsLanguage.this.context, 0, false);
                                }
                                /* retrieve language name and language codes */
                                for (int i = 0; i < appLanguages.size(); i++) {
                                    // Each pass appends a name and its code at the same index,
                                    // plus a fresh AppLanguage copy to languages.
                                    languageNames.add(appLanguages.get(i).getLanguageName());
                                    languageCopies.add(appLanguages.get(i).getLanguageCode());
                                    AppLanguage language = new AppLanguage();
                                    language.setLanguageName(languagesResponse.getAppLanguages().get(i).getLanguageName());
                                    language.setLanguageCode(languagesResponse.getAppLanguages().get(i).getLanguageCode());
                                    languages.add(language);
                                    // Every pass writes the first entry's code, so after the loop
                                    // the default is entry 0. That matches the row checked below.
                                    // An empty list leaves the field and the session unchanged.
                                    languageCode = appLanguages.get(0).getLanguageCode();
                                    userSession.setLanguageCode(languageCode);
                                }
                                /* check if language exists */
                                if (languageNames.size() > 0) {
                                    /* filling data in the list view */
                                    ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(context, R.layout.language_item, languageNames);
                                    // Single-choice mode together with setItemChecked(0)
                                    // highlights the first row as the default, matching the code
                                    // saved in the loop.
                                    languageSelectionBinding.listLanguages.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                                    languageSelectionBinding.listLanguages.setAdapter(stringArrayAdapter);
                                    languageSelectionBinding.listLanguages.setItemChecked(0, true);
                                } else {
                                    // A 200 response with an empty language list shows the
                                    // server's status message instead.
                                    DialogUtils.showAlertDialog(context, languagesResponse.getStatusMessage());
                                }
                            } else {
                                /* Invalid Login Details */
                                DialogUtils.showAlertDialog(context, languagesResponse.getStatusMessage());
                            }
                        } else if (statusCode == 429) {
                            // HTTP 429 goes to AppHelper.showApiError with the whole response.
                            AppHelper.showApiError(context, response);
                        } else {
                            DialogUtils.showUnableAlertDialog(context);
                        }
                    } catch (Exception e) {
                        // Exceptions here, such as a null body, are only printed, so the screen
                        // stays as it was.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Method to check certificate response when https certificate key is empty
     *
     * @param authKey authorization key to update certificate response when key is empty
     */
    public void fetchConfig(Context context, String authKey) {
        try {
            DialogUtils.showProgress(context);
            // sslCheckCall builds its request from authKey: an empty string on first launch, or
            // the SSLException text when called after a failed language request.
            Call call = BiometricAuthHelper.sslCheckCall(context, authKey);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    /* Fetching Https Key Failed */
                    BiometricAuthHelper.showAlertDialog(WDTermsLanguage.this.context, t.toString());
                }

                // loadLanguages runs only when handleCertificateResponse returns true; a false
                // result ends the flow here.
                @Override
                public void onResponse(Call call, Response response) {
                    /* Fetch Certificate and processing data*/
                    if (BiometricAuthHelper.handleCertificateResponse(response, context)) {
                        /*load languages*/
                        loadLanguages();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Position i indexes languages, whose order matches the adapter's rows. For example, tapping
     * the third row saves languages.get(2)'s code to the field and the session. An index outside
     * the list throws, and the exception is only printed.
     */
    private void onLanguageSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            /*get language code from the menu item*/
            String languageCode = languages.get(i).getLanguageCode();
            this.languageCode = languageCode;
            /*saving language code*/
            userSession.setLanguageCode(languageCode);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sets the language-page flag in UserSession, then opens WDTerms with a left push transition.
     */
    private void onContinueClicked(View view) {
        try {
            /*mark the language as selected*/
            userSession.setLanguagePage(true);
            /*navigate to terms screen */
            Intent myIntent = new Intent(context, WDTerms.class);
            // CLEAR_TOP removes activities above an existing WDTerms in the task rather than
            // stacking a second one.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            // Finishing removes this screen, so back from WDTerms does not return here.
            finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
