/*
 * Screen where a signed-in user picks a country and then, depending on role, either continues
 * straight to MainActivity (trucker) or picks a facility and a logistics provider from server
 * lists (warehouse). Control runs onCreate → loadCountries → loadFacilities → syncFacility →
 * loadLsps → onLspSelected, or ends at onContinueClick for truckers; each step stores its choice
 * in UserSession. A mode of 0 means a fresh choice, where a single result is picked automatically,
 * and 1 means restoring what the session already holds. Each loader answers HTTP 401 through
 * reLogin and an SSLException through retryAfterSslError, and both repeat the request chosen by
 * their val argument. The parallel facility lists and country lists are shared by all these
 * methods and are looked up by index.
 */
package com.wd.delivers.ui.signup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.common.AppHelper;

import app.binding.WarehouseActivityBinding;

import app.network.ApiService;
import app.network.AppConfig;
import app.network.RetrofitProvider;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.configResponse.Location;
import com.wd.delivers.model.countryAPI.CountryPojo;
import com.wd.delivers.model.countryAPI.CountryValues;
import com.wd.delivers.model.facilityModel.Facility;
import com.wd.delivers.model.facilityModel.FacilityBody;
import com.wd.delivers.model.facilityModel.FacilityRequest;
import com.wd.delivers.model.lspModel.LSPSResponse;
import com.wd.delivers.model.lspModel.Lsp;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WarehouseActivity extends Activity {
    public WarehouseActivityBinding binding;
    public Context context;
    public AlertDialog countryDialog = null;
    public AlertDialog branchDialog = null;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Country display names in server order, filled alongside countryValues so that one index,
     * such as a dialog row position or an indexOf result, addresses the same country in both
     * lists.
     */
    public ArrayList countryNames = new ArrayList();
    /**
     * facilityCodes, facilityIds and facilityLabels are appended together in loadFacilities, so
     * one index means one facility in all three. Labels have the form code + "\n" + name, and the
     * facility field text is matched against them to recover that index.
     */
    public ArrayList facilityCodes = new ArrayList();
    public ArrayList facilityIds = new ArrayList();
    public ArrayList facilityLabels = new ArrayList();
    public List<CountryValues> countryValues = new ArrayList<>();
    /**
     * Every writer clears this list before adding, so it holds at most one country code; it
     * reaches the session as its String.valueOf form, e.g. "[AB]".
     */
    public List countryCodes = new ArrayList();
    public List countryIds = new ArrayList();
    /**
     * Filled with the chosen facility code only in onLspSelected, and stored there in list string
     * form.
     */
    public List selectedFacilities = new ArrayList();
    public UserSession session;
    public ConfigPreferences versionStore;
    /**
     * Status message from the last country response whose body status was not 200. It is shown
     * when the user taps the country field with no countries loaded, and is reset to "" at the
     * start of each load.
     */
    public String countryError = "";
    public String facilityError = "";
    /**
     * Lsp entries for the current facility; position n here is row n of the LSP list view, which
     * onLspSelected and LspAdapter both rely on.
     */
    public ArrayList lsps = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window protection is applied before any content is set on the window.
        BiometricAuthHelper.secureWindow(getWindow());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = WarehouseActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            context = WarehouseActivity.this;
            session = new UserSession(context);
            versionStore = new ConfigPreferences(context);
            // Removing the key listener stops typing in both fields while keeping their click
            // listeners, so their text only ever comes from the dialogs, the session or automatic
            // selection.
            binding.inputCountry.setKeyListener(null);
            binding.inputFacility.setKeyListener(null);
            // Trucker role sees only the country field and the Continue button; other roles get
            // the facility field and reach MainActivity by tapping an LSP row instead.
            if (session.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker))) {
                binding.inputFacility.setVisibility(View.GONE);
                binding.buttonContinue.setVisibility(View.VISIBLE);
            } else {
                binding.inputFacility.setVisibility(View.VISIBLE);
                binding.buttonContinue.setVisibility(View.GONE);
            }
            // If either the facility codes or the country name is missing from the session,
            // selection starts fresh with mode 0, which needs the network. Otherwise the saved
            // text is shown and mode 1 maps it back to ids and rebuilds the LSP list.
            if (TextUtils.isEmpty(session.getFacilityCodes()) || TextUtils.isEmpty(session.getCountryName())) {
                if (AppHelper.isNetworkConnected(context))
                    loadCountries(0);
                else
                    DialogUtils.showNetworkAlert(context);
            } else {
                // The branch name holds the full "code\nname" label that syncFacility matches
                // against facilityLabels; the raw facility codes are shown only when no branch
                // name was saved.
                binding.inputFacility.setText(TextUtils.isEmpty(session.getBranchName()) ? session.getFacilityCodes() : session.getBranchName());
                binding.inputCountry.setText(session.getCountryName());
                loadCountries(1);
            }
            binding.imgLogout.setOnClickListener(this::onHelpClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These listeners are attached outside the try block, so they are still set when session
        // setup throws.
        binding.inputCountry.setOnClickListener(this::onCountryFieldClick);
        binding.lvLsps.setOnItemClickListener((parent, view, position, id) -> onLspSelected(parent, view, position, id));
        binding.inputFacility.setOnClickListener(this::onFacilityFieldClick);
        binding.buttonContinue.setOnClickListener(this::onContinueClick);
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background rather than finishing this screen.
        moveTaskToBack(true);
    }

    public final void updateLabels() {
        try {
            if (TextUtils.isEmpty(versionStore.getLocationDetails())) {
                binding.inputCountry.setHint(R.string.label_select_country);
                binding.inputFacility.setHint(R.string.label_select_facility);
            } else {
                binding.inputCountry.setHint(((Location) ConfigLoader.loadLocations(context).get(0)).getLabel_country());
                binding.inputFacility.setHint(((Location) ConfigLoader.loadLocations(context).get(0)).getLabel_facility());
            }
            binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, this));
            if (TextUtils.isEmpty(versionStore.getCopyright()))
                binding.textCopyright.setText(R.string.label_copyright);
            else binding.textCopyright.setText(versionStore.getCopyright());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the network. With no countries loaded it shows countryError; with exactly one country
     * the tap does nothing, because loadCountries has already filled that country in; with two or
     * more it opens a list dialog.
     */
    private void onCountryFieldClick(View v) {
        if (AppHelper.isNetworkConnected(context)) {
            if (countryValues.size() > 0) {
                if (countryValues.size() > 1) {
                    try {
                        // The previous dialog is dismissed before its reference is replaced, so a
                        // second tap does not leave an unreachable dialog on screen.
                        if (countryDialog != null)
                            countryDialog.dismiss();
                        LayoutInflater inflater = LayoutInflater.from(this);
                        View dialogView = inflater.inflate(R.layout.trucker_countries, null);
                        dialogBuilder = new AlertDialog.Builder(this);
                        // Not cancelable, so only a row tap or the close button dismisses it.
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setView(dialogView);
                        countryDialog = dialogBuilder.create();
                        ListView lv_country = dialogView.findViewById(R.id.lv_country);
                        // The adapter shows countryNames, so a tapped position is also the
                        // matching index into countryValues.
                        ArrayAdapter countryAdapter = new ArrayAdapter(context, R.layout.list_item, countryNames);
                        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        lv_country.setAdapter(countryAdapter);
                        lv_country.setOnItemClickListener((parent, view, position, id) -> onCountrySelected(lv_country, parent, view, position, id));
                        ImageButton button_close = dialogView.findViewById(R.id.button_close);
                        button_close.setOnClickListener(v1 -> onCountryDialogClose(v1));
                        countryDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else DialogUtils.showAlertDialog(context, countryError);
        } else DialogUtils.showNetworkAlert(context);
    }

    private void onCountrySelected(ListView lv_country, AdapterView<?> parent, View view, int position, long id) {
        // Any shown LSP list belongs to the old country and is hidden.
        binding.lspView.setVisibility(View.GONE);
        countryCodes.clear();
        String selectedItem = lv_country.getItemAtPosition(position).toString();
        CountryValues country = (CountryValues) countryValues.get(position);
        countryCodes.add(country.getCountryCode());
        session.setIotCountryCode(country.getCountryCode());
        binding.inputCountry.setText(selectedItem);
        // For warehouse users the country id is stored, the facility field is emptied and
        // facilities are fetched with mode 0, so a country with one facility gets it chosen
        // automatically. Other roles store the name and IoT status at once, since Continue needs
        // nothing more.
        if (session.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))) {
            countryIds.clear();
            countryIds.add(country.getCountryId());
            session.setCountryId(country.getCountryId());
            binding.inputFacility.setText("");
            loadFacilities(0);
        } else {
            session.setCountryName(binding.inputCountry.getText().toString().trim());
            session.setIotStatus(country.getIotStatus());
        }
        // This handler is reached only from rows of the dialog built in onCountryFieldClick, so
        // countryDialog is set here.
        countryDialog.dismiss();
    }

    private void onCountryDialogClose(View v) {
        countryDialog.dismiss();
    }

    private void onFacilityFieldClick(View v1) {
        if (AppHelper.isNetworkConnected(context)) {
            try {
                // A country must be chosen first. If facilityCodes is empty, facilityError is
                // shown; it holds the last server message, or "" when the last load succeeded with
                // no facilities.
                selectedFacilities.clear();
                if (TextUtils.isEmpty(binding.inputCountry.getText().toString().trim()))
                    DialogUtils.showAlertDialog(context, "Select your country");
                else if (facilityCodes.size() != 0) {
                    if (branchDialog != null)
                        branchDialog.dismiss();
                    LayoutInflater dialogInflater = LayoutInflater.from(this);
                    View dialogView = dialogInflater.inflate(R.layout.branches_list, null);
                    dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setView(dialogView);
                    branchDialog = dialogBuilder.create();
                    ListView lv_branch = dialogView.findViewById(R.id.lv_branch);
                    // The adapter shows facilityLabels, so a row position indexes facilityCodes
                    // and facilityIds as well.
                    ArrayAdapter countryAdapter = new ArrayAdapter(context, R.layout.list_item, facilityLabels);
                    countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    lv_branch.setAdapter(countryAdapter);
                    lv_branch.setOnItemClickListener((parent, view, position, id) -> onBranchSelected(lv_branch, parent, view, position, id));
                    ImageButton button_close = dialogView.findViewById(R.id.button_close);
                    button_close.setOnClickListener(v -> onBranchDialogClose(v));
                    branchDialog.show();
                } else DialogUtils.showAlertDialog(context, facilityError);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else DialogUtils.showNetworkAlert(context);
    }

    private void onBranchSelected(ListView lv_branch, AdapterView<?> parent, View view, int position, long id) {

        // Clearing the LSP name means no row carries the selected marker when the new LSP list is
        // drawn, since LspAdapter compares rows against this name.
        session.setLspName("");
        binding.lspView.setVisibility(View.GONE);
        session.setCountryName(binding.inputCountry.getText().toString().trim());
        // facilityLabel reads the tapped row text and returns it in the same "code\nname" form,
        // e.g. "W01\nNorth" stays "W01\nNorth", so syncFacility can find it again in
        // facilityLabels.
        binding.inputFacility.setText(facilityLabel(1, null, lv_branch, position));
        session.setBranchName(facilityLabel(1, null, lv_branch, position));
        // Stores the facility code and id and starts the LSP load; the dialog is closed
        // afterwards.
        syncFacility();
        branchDialog.dismiss();
    }

    private void onBranchDialogClose(View v) {
        branchDialog.dismiss();
    }

    private void onHelpClick(View v) {
        // The image button opens the logout dialog from DialogUtils.
        DialogUtils.showLogoutDialog(this, context);
    }

    private void onContinueClick(View v) {
        // Rooted devices and emulators get an alert and go no further. After the network check,
        // only the trucker role acts here; other roles never see this button.
        if (!AppHelper.isRooted() && !AppHelper.isEmulator()) {
            try {
                if (AppHelper.isNetworkConnected(context)) {
                    session.setCountryName(binding.inputCountry.getText().toString().trim());
                    if (session.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker))) {
                        if (TextUtils.isEmpty(binding.inputCountry.getText().toString()))
                            DialogUtils.showAlertDialog(context, "Select your country");
                        else {
                            session.setRememberFacility(Boolean.TRUE);
                            // With one country code "AB" this stores "[AB]", the list string form.
                            session.setCountryCodes(String.valueOf(countryCodes));
                            Intent intent = new Intent(context, MainActivity.class);
                            // NEW_TASK together with finish() starts MainActivity and removes this
                            // screen from the back stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            finish();
                        }
                    }
                } else DialogUtils.showNetworkAlert(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else DialogUtils.showAlertDialog(context, getString(R.string.dialog_rooted));
    }

    /**
     * Requests the country list for this app build with the URL shipmentApiUrl +
     * "country/<os>/<version>/0", using the two string resources. mode is passed through unchanged
     * to reLogin and retryAfterSslError so a repeated call behaves the same.
     */
    public void loadCountries(final int mode) {
        try {
            countryNames.clear();
            countryError = "";
            DialogUtils.showProgress(context);
            String url = AppConfig.shipmentApiUrl + "country/" + getString(R.string.appOS) + "/" + getString(R.string.appVersion) + "/0";
            Call<CountryPojo> call = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class).countryList(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), url);
            call.enqueue(new Callback<CountryPojo>() {
                @Override
                public void onResponse(Call<CountryPojo> call, Response<CountryPojo> response) {
                    // The progress dialog shown before the call is dismissed first, on every
                    // response path.
                    DialogUtils.dismissProgressDialog();
                    int statusCode = response.code();
                    try {
                        if (statusCode == 200) {
                            CountryPojo res = response.body();
                            versionStore.setCopyright(TextUtils.isEmpty(res.getConfigVersion()) ? getString(R.string.label_dash) : res.getConfigVersion());
                            versionStore.setAppVer(TextUtils.isEmpty(res.getSupportedVersion()) ? getString(R.string.label_dash) : res.getSupportedVersion());
                            // A false version status opens the update dialog with 1; a true status
                            // whose latest version differs from this build's version string,
                            // ignoring case, opens it with 0.
                            if (!res.isVersionStatus())
                                DialogUtils.showUpdateDialog(WarehouseActivity.this, context, 1, Boolean.TRUE);
                            else if (res.isVersionStatus() && !getString(R.string.appVersion).equalsIgnoreCase(res.getLatestVersion()))
                                DialogUtils.showUpdateDialog(WarehouseActivity.this, context, 0, Boolean.TRUE);
                            // An HTTP 200 body carries its own status code; only 200 there yields
                            // the list, and any other value keeps the message in countryError for
                            // later taps.
                            if (res.getStatusCode().intValue() == 200) {
                                List<CountryValues> countries = res.getCountryModel();
                                for (int i = 0; i < countries.size(); i++) {
                                    countryNames.add(countries.get(i).getCountryName());
                                    // Each server entry is copied field by field, id, code, name
                                    // and IoT status, into a new CountryValues.
                                    CountryValues country = new CountryValues();
                                    country.setCountryId(countries.get(i).getCountryId());
                                    country.setCountryCode(countries.get(i).getCountryCode());
                                    country.setCountryName(countries.get(i).getCountryName());
                                    country.setIotStatus(countries.get(i).getIotStatus());
                                    countryValues.add(country);
                                }
                                // On a fresh load (mode 0) with an empty facility field, a single
                                // country is filled in with its code, id and IoT status, and
                                // warehouse users go on to fetch facilities. Otherwise, that is
                                // mode 1 or a facility field that already has text, warehouse
                                // users map the shown country name back to its id and restore the
                                // facility with mode 1.
                                if (mode != 1 && TextUtils.isEmpty(binding.inputFacility.getText().toString().trim())) {
                                    if (countryValues.size() == 1) {
                                        binding.inputCountry.setText(countryValues.get(0).getCountryName());
                                        countryCodes.clear();
                                        countryIds.clear();
                                        countryCodes.add(countryValues.get(0).getCountryCode());
                                        countryIds.add(countryValues.get(0).getCountryId());
                                        session.setCountryId(countryValues.get(0).getCountryId());
                                        session.setIotCountryCode(countryValues.get(0).getCountryCode());
                                        session.setIotStatus(countryValues.get(0).getIotStatus());
                                        if (session.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse)))
                                            loadFacilities(0);
                                    }
                                } else {
                                    if (session.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))) {
                                        syncCountry();
                                        loadFacilities(1);
                                    }
                                }
                                updateLabels();
                            } else {
                                countryError = res.getStatusMessage();
                                DialogUtils.showAlertDialog(context, res.getStatusMessage());
                            }
                        } else if (statusCode == 429) {
                            // 429 shows the API error from the response; 401 logs in again and
                            // repeats the country load with the same mode; any other code shows a
                            // generic alert.
                            AppHelper.showApiError(context, response);
                        } else if (statusCode == 401) reLogin(0, mode);
                        else DialogUtils.showUnableAlertDialog(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CountryPojo> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    // An SSLException goes to the certificate check with val 0; every other
                    // failure shows a generic alert.
                    if (t instanceof SSLException)
                        retryAfterSslError(t.toString(), 0, mode);
                    else DialogUtils.showUnableAlertDialog(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // val picks the request to repeat after login: 0 countries, 1 facilities, otherwise LSPs
    public void reLogin(final int val, final int mode) {
        // Sends the login request built by BiometricAuthHelper with the device id. When
        // handleIdpResponse accepts the answer the original request is repeated; otherwise the
        // user is sent to the login screen. For LSPs the facility id comes from the session and
        // mode is not used.
        try {
            DialogUtils.showProgress(context);
            String url = AppHelper.getAndroidId(context);
            Call call = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class).getDSVLogin(url, BiometricAuthHelper.buildLoginRequest(context));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        DialogUtils.dismissProgressDialog();
                        if (BiometricAuthHelper.handleIdpResponse(response, WarehouseActivity.this, context)) {
                            if (val == 0)
                                loadCountries(mode);
                            else if (val == 1)
                                loadFacilities(mode);
                            else
                                loadLsps(session.getFacilityId());
                        } else AppHelper.navigateToLogin(WarehouseActivity.this, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    // An SSL failure here is handled like one from the loaders, passing on the
                    // same val and mode.
                    if (t instanceof SSLException)
                        retryAfterSslError(t.toString(), val, mode);
                    else DialogUtils.showUnableAlertDialog(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the facilities of the session's country, clearing the three parallel lists and
     * facilityError first. mode 1 re-selects the facility already shown in the field; mode 0
     * auto-selects only when one facility comes back.
     */
    public void loadFacilities(final int mode) {
        try {
            DialogUtils.showProgress(context);
            facilityCodes.clear();
            facilityIds.clear();
            facilityLabels.clear();
            facilityError = "";
            FacilityRequest request = new FacilityRequest();

            // countryIds is rebuilt from the session country id alone, so the request always
            // carries exactly one id, the last one stored.
            countryIds.clear();
            countryIds.add(session.getCountryId());
            request.setCountryIds(countryIds);
            request.setAppType(getString(R.string.appOS));
            request.setAppVersion(getString(R.string.appVersion));
            // The request object is sent as the call body together with the auth header and device
            // id.
            Call<FacilityBody> call = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class).facilityList(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), request);
            call.enqueue(new Callback<FacilityBody>() {
                @Override
                public void onResponse(Call<FacilityBody> call, Response<FacilityBody> response) {
                    DialogUtils.dismissProgressDialog();
                    int statusCode = response.code();
                    try {
                        if (statusCode == 200) {
                            FacilityBody res = response.body();
                            versionStore.setCopyright(TextUtils.isEmpty(res.getConfigVersion()) ? getString(R.string.label_dash) : res.getConfigVersion());
                            versionStore.setAppVer(TextUtils.isEmpty(res.getSupportedVersion()) ? getString(R.string.label_dash) : res.getSupportedVersion());
                            if (!res.isVersionStatus())
                                DialogUtils.showUpdateDialog(WarehouseActivity.this, context, 1, Boolean.TRUE);
                            else if (res.isVersionStatus() && !getString(R.string.appVersion).equalsIgnoreCase(res.getLatestVersion()))
                                DialogUtils.showUpdateDialog(WarehouseActivity.this, context, 0, Boolean.TRUE);
                            if (res.getStatusCode().intValue() == 200) {
                                List<Facility> facilities = res.getFacilities();
                                // For code "W01" and name "North" the three lists gain "W01", the
                                // id as text, and "W01\nNorth", all at the same index.
                                for (int i = 0; i < facilities.size(); i++) {
                                    facilityCodes.add(facilities.get(i).getFacilityCode());
                                    facilityIds.add(String.valueOf(facilities.get(i).getFacilityId()));
                                    facilityLabels.add(facilities.get(i).getFacilityCode() + "\n" + facilities.get(i).getFacilityName());
                                }
                                // In mode 1 the field already holds the saved label, so
                                // syncFacility only maps it to an index and loads LSPs. In mode 0
                                // with one facility, its label is written to the field and session
                                // before the same sync; with several, nothing is chosen until the
                                // user taps a row.
                                if (mode == 1) {
                                    syncFacility();
                                } else if (facilities.size() == 1) {
                                    session.setLspName("");
                                    session.setCountryName(binding.inputCountry.getText().toString().trim());
                                    binding.inputFacility.setText(facilityLabel(0, facilities, null, 0));
                                    session.setBranchName(facilityLabel(0, facilities, null, 0));
                                    syncFacility();
                                }
                                updateLabels();
                            } else {
                                // The message is kept so a later tap on the facility field can
                                // show it.
                                facilityError = res.getStatusMessage();
                                DialogUtils.showAlertDialog(context, res.getStatusMessage());
                            }
                        } else if (statusCode == 429) {
                            AppHelper.showApiError(context, response);
                        } else if (statusCode == 401) reLogin(1, mode);
                        else DialogUtils.showUnableAlertDialog(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<FacilityBody> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    // An SSLException goes to the certificate check with val 1 and the same mode.
                    if (t instanceof SSLException)
                        retryAfterSslError(t.toString(), 1, mode);
                    else DialogUtils.showUnableAlertDialog(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Checks the certificate after an SSL failure, then repeats the request (val 0 countries, 1 facilities, otherwise LSPs) with its mode
    public void retryAfterSslError(String domain, int val, int mode) {
        // Passes the exception text to sslCheckCall. The request is repeated only when
        // handleCertificateResponse accepts the answer; a failed check call shows the exception
        // text in an alert.
        try {
            DialogUtils.showProgress(context);
            Call sslCall = BiometricAuthHelper.sslCheckCall(context, domain);
            sslCall.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (BiometricAuthHelper.handleCertificateResponse(response, context)) {
                        if (val == 0)
                            loadCountries(mode);
                        else if (val == 1)
                            loadFacilities(mode);
                        else
                            loadLsps(session.getFacilityId());
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    BiometricAuthHelper.showAlertDialog(context, t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With val 1 the text of the row at position is used; any other val builds the label from the
     * first facility in the list. The text is split on "\n" and rebuilt, so the result always has
     * the form code + "\n" + name.
     */
    public final String facilityLabel(int val, List facilities, ListView lv_branch, int position) {
        String model = "", label;

        if (val == 1)
            model = lv_branch.getItemAtPosition(position).toString();
        else
            model = ((Facility) facilities.get(0)).getFacilityCode() + "\n" + ((Facility) facilities.get(0)).getFacilityName();
        String[] facilityModel = model.split("\n", -1);
        // An empty code part is replaced the same way, e.g. "\nNorth" becomes "null\nNorth".
        if (TextUtils.isEmpty(facilityModel[0]))
            facilityModel[0] = "null";
        // split keeps trailing empty strings here, so an empty name part becomes the literal text
        // "null" as well.
        if (TextUtils.isEmpty(facilityModel[1]))
            facilityModel[1] = "null";
        label = facilityModel[0] + "\n" + facilityModel[1];
        return label;
    }

    private void onLspSelected(AdapterView<?> parent, View view, int position, long id) {
        // Runs only on devices that are neither rooted nor emulators. It finishes the warehouse
        // flow by storing the facility, LSP and country and opening MainActivity.
        if (!AppHelper.isRooted() && !AppHelper.isEmulator()) {
            try {
                String country = binding.inputCountry.getText().toString().trim();
                session.setCountryName(country);
                String facility = binding.inputFacility.getText().toString();
                // The facility field text is looked up in facilityLabels to get the index of the
                // matching code.
                int index = facilityLabels.indexOf(facility);
                selectedFacilities.clear();
                selectedFacilities.add(facilityCodes.get(index));
                // The code is stored in list string form, e.g. "[W01]", whereas syncFacility
                // stores the bare code "W01".
                session.setFacilityCodes(String.valueOf(selectedFacilities));
                // position indexes lsps directly because the list view's adapter is built on this
                // same list.
                Lsp lspModel = (Lsp) lsps.get(position);
                session.setLspName(lspModel.getLspName());
                session.setLspId(lspModel.getLspCode());
                session.setCountryCodes(String.valueOf(countryCodes));
                session.setRememberFacility(Boolean.TRUE);
                // The LSP's IoT status replaces the country's value that an earlier step stored.
                session.setIotStatus(lspModel.getIotStatus());
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            DialogUtils.showAlertDialog(context, getString(R.string.dialog_rooted));
    }

    /**
     * Fetches the providers for one facility with the URL shipmentApiUrl + "lsps/<os>/<version>/"
     * + facilityId. lsps is cleared first, so after a successful load it holds only this
     * facility's entries.
     */
    public void loadLsps(String facilityId) {
        try {
            lsps.clear();
            DialogUtils.showProgress(context);
            String url = AppConfig.shipmentApiUrl + "lsps/" + getString(R.string.appOS) + "/" + getString(R.string.appVersion) + "/" + facilityId;
            Call<LSPSResponse> call = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class).lspList(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), url);
            call.enqueue(new Callback<LSPSResponse>() {
                @Override
                public void onResponse(Call<LSPSResponse> call, Response<LSPSResponse> response) {
                    int statusCode = response.code();
                    DialogUtils.dismissProgressDialog();
                    try {
                        if (statusCode == 200) {
                            LSPSResponse res = response.body();
                            if (res.getStatusCode().intValue() == 200) {
                                List<Lsp> lspResponse = res.getLsps();
                                // Each entry is copied into a new Lsp with name, code, logo and
                                // IoT status.
                                for (int i = 0; i < lspResponse.size(); i++) {
                                    Lsp lspModel = new Lsp();
                                    lspModel.setLspName(lspResponse.get(i).getLspName());
                                    lspModel.setLspCode(lspResponse.get(i).getLspCode());
                                    lspModel.setLogo(lspResponse.get(i).getLogo());
                                    lspModel.setIotStatus(lspResponse.get(i).getIotStatus());
                                    lsps.add(lspModel);
                                }
                                // A non-empty list shows the LSP section with a fresh adapter; an
                                // empty one hides it and shows the server message.
                                if (lsps.size() > 0) {
                                    binding.lspView.setVisibility(View.VISIBLE);
                                    binding.lvLsps.setAdapter(new LspAdapter(context, R.id.lv_lsps, lsps));
                                } else {
                                    binding.lspView.setVisibility(View.GONE);
                                    DialogUtils.showAlertDialog(context, res.getStatusMessage());
                                }
                            } else
                                DialogUtils.showAlertDialog(context, res.getStatusMessage());
                        } else if (statusCode == 429) {
                            AppHelper.showApiError(context, response);
                        } else if (statusCode == 401) reLogin(2, 0);
                        else DialogUtils.showUnableAlertDialog(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LSPSResponse> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException)
                        retryAfterSslError(t.toString(), 2, 0);
                    else DialogUtils.showUnableAlertDialog(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the country name shown in the field back to its CountryValues through the index in
     * countryNames, then stores that country's code and id in the lists and session. An unmatched
     * name gives index -1, and the get throws before anything is cleared, so the earlier values
     * stay.
     */
    public final void syncCountry() {
        try {
            String countryName = binding.inputCountry.getText().toString().trim();
            int index = countryNames.indexOf(countryName);
            CountryValues country = (CountryValues) countryValues.get(index);
            countryCodes.clear();
            countryIds.clear();
            countryCodes.add(country.getCountryCode());
            countryIds.add(country.getCountryId());
            session.setCountryId(country.getCountryId());
            session.setIotCountryCode(country.getCountryCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the facility field text in facilityLabels and stores the bare code and the id at
     * that index, then loads the LSPs. If the text matches no label the lookup throws, and no LSP
     * load starts.
     */
    public final void syncFacility() {
        try {
            String facility = binding.inputFacility.getText().toString();
            int index = facilityLabels.indexOf(facility);
            session.setFacilityCodes((String) facilityCodes.get(index));
            session.setFacilityId((String) facilityIds.get(index));
            reloadLsps();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The network is checked before loading LSPs for the facility id just stored in the session.
     */
    public final void reloadLsps() {
        if (AppHelper.isNetworkConnected(context))
            loadLsps(session.getFacilityId());
        else DialogUtils.showNetworkAlert(context);
    }

    /**
     * List adapter for the LSP rows; getView builds each row itself from the lsp_list_even layout.
     */
    public class LspAdapter extends ArrayAdapter {
        public LspAdapter(Context context, int jsonResponse, ArrayList items) {
            super(context, jsonResponse, items);
            // The outer lsps field is pointed at the list given to the adapter, so onLspSelected
            // reads the same entries the rows show.
            lsps = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ViewHolder holder;
            try {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A new row is inflated only when there is no recycled view to reuse. The holder
                // keeps the icon view, so recycled rows skip that lookup; the name and marker
                // views are still found on each call.
                if (convertView == null) {
                    v = inflater.inflate(R.layout.lsp_list_even, null);
                    holder = new ViewHolder();
                    holder.iconView = v.findViewById(R.id.img_lsp_icon);

                    v.setTag(holder);
                } else
                    holder = (ViewHolder) convertView.getTag();

                Lsp lspModel = (Lsp) lsps.get(position);

                if (lspModel != null) {
                    if (session.getLspName().equalsIgnoreCase(lspModel.getLspName()))
                        v.findViewById(R.id.lsp_selected).setVisibility(View.VISIBLE);
                    else
                        v.findViewById(R.id.lsp_selected).setVisibility(View.GONE);
                    ((TextView) v.findViewById(R.id.text_lsp_name)).setText(lspModel.getLspName());
                    Bitmap icon = null;
                    // An empty logo uses the bundled default drawable; otherwise the logo text is
                    // Base64-decoded with flag 0, the default alphabet, and the bytes are turned
                    // into a bitmap.
                    if (TextUtils.isEmpty(lspModel.getLogo())) {
                        icon = ((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.img_default_lsp, null)).getBitmap();
                        holder.iconView.setImageBitmap(icon);
                    } else {
                        byte[] decoded = Base64.decode(lspModel.getLogo(), 0);
                        icon = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                        holder.iconView.setImageBitmap(icon);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // v is null only when there was no recycled view and inflation threw inside the try
            // block; then requireNonNull throws.
            return Objects.requireNonNull(v);
        }
    }

    /**
     * Per-row cache of the icon view, attached to the row as its tag.
     */
    public static class ViewHolder {
        public ImageView iconView;
    }
}
