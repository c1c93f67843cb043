/*
 * Lets the user pick one or more countries and then one or more facilities from lists fetched from
 * the server, stores the chosen facility codes in the session, and moves on to MainActivity.
 * onCreate requests the country list; tapping the country field opens a multi-select dialog backed
 * by CountryAdapter, and saving it fills the field and requests facilities for the chosen country
 * IDs, which feed a second dialog backed by FacilityAdapter. Both adapters share the activity's
 * selection lists, the per-row boolean arrays and the listStatus and selectAllStatus flags. An
 * HTTP 401 triggers a fresh login and an SSL failure triggers a certificate check, and either then
 * reruns the request that failed.
 */
package com.wd.delivers.ui.signup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.binding.WarehouseActivityControlBinding;
import app.common.AppHelper;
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
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ControlTowerLocation extends Activity {

    public WarehouseActivityControlBinding binding;
    public UserSession userSession;
    public ConfigPreferences versionPreferences;
    public Context context;
    /**
     * Per-row checked flags indexed by adapter position. Each adapter constructor reallocates its
     * array at the list's size, so every newly opened dialog starts with all rows false.
     */
    public boolean[] countrySelected, facilitySelected;
    public CountryAdapter countryAdapter;
    public FacilityAdapter facilityAdapter;
    public AlertDialog.Builder alertDialog;
    public AlertDialog countryDialog = null, facilityDialog = null;
    public CheckBox checkSelectAllCountries, checkSelectAllFacilities;
    /**
     * Facility codes from the last successful facility response. onFacilityFieldClick checks
     * whether it is empty to decide between opening the dialog and showing facilityFailedMessage.
     */
    public ArrayList facilityList = new ArrayList();
    /**
     * Country names appended from each successful country response; cleared at the start of every
     * country request.
     */
    public ArrayList countryNames = new ArrayList();
    /**
     * Rows behind the country adapter; it is the same list passed to CountryAdapter, so the click
     * handlers can index it by the row position they were bound with.
     */
    public List<CountryValues> countryDetails = new ArrayList<>();
    /**
     * Rows behind the facility adapter; emptied at the start of each facility request before the
     * new rows are appended.
     */
    public List<Facility> facilityDetails = new ArrayList<>();
    /**
     * Shared by both adapters: 0 until a row checkbox is clicked or a select-all box is ticked,
     * then 1. Only 1 is ever assigned here, so once set it stays set for later dialogs too. At 1,
     * getView unticks the select-all box whenever it binds an unselected row.
     */
    public int listStatus = 0;
    // 2 after a row was unchecked by hand, so unticking "select all" keeps the other selections
    public int selectAllStatus = 0;
    /**
     * Holds the convertView handed to the most recent getView call of either adapter.
     */
    public View currentView;
    /**
     * Holds country IDs (from getCountryId), not country codes; this list becomes the countryIds
     * of the facility request.
     */
    public List selectedCountryCodeList = new ArrayList();
    public List selectedCountryNameList = new ArrayList();
    public List selectedFacilityCodeList = new ArrayList();
    /**
     * Code and name lists grow on a tick and shrink on an untick, where List.remove drops the
     * first equal element.
     */
    public List selectedFacilityNameList = new ArrayList();
    // row positions as strings, used by "select all"
    public ArrayList countryList = new ArrayList();
    /**
     * Row positions "0".."n-1" of facilityDetails as strings, rebuilt on each facility response;
     * read by the facility select-all box.
     */
    public ArrayList facilitiesList = new ArrayList();
    /**
     * Status messages from the last response whose body status was not 200; both are reset to
     * empty when their request starts.
     */
    public String CountryFailedMessage = "", facilityFailedMessage = "";

    /**
     * Sends the whole task to the background instead of finishing, so back does not return to an
     * earlier screen.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the window is secured before any content is drawn.
        BiometricAuthHelper.secureWindow(getWindow());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = WarehouseActivityControlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            context = ControlTowerLocation.this;
            userSession = new UserSession(context);
            versionPreferences = new ConfigPreferences(context);
            // A null key listener stops typing in the two fields, but they still take clicks,
            // which open the selection dialogs.
            binding.inputCountry.setKeyListener(null);
            binding.inputFacility.setKeyListener(null);
            // The country list is requested here and again only from the SSL and login retry
            // paths; without a network at this point it stays empty.
            if (AppHelper.isNetworkConnected(context)) {
                getCountryList();
            } else {
                DialogUtils.showNetworkAlert(context);
            }
            binding.imgLogout.setOnClickListener(this::onHelpClick);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Registered outside the try block, so the fields and the continue button respond even if
        // the setup above throws.
        binding.inputCountry.setOnClickListener(this::onCountryFieldClick);
        binding.inputFacility.setOnClickListener(this::onFacilityFieldClick);
        binding.buttonContinue.setOnClickListener(this::onContinueClick);
    }

    /**
     * Opens the logout dialog; it is wired to the imgLogout button.
     */
    private void onHelpClick(View view) {
        DialogUtils.showLogoutDialog(this, context);
    }

    /**
     * Checks run in this order: rooted or emulator device, network, country text, facility text;
     * only when every check passes does it move on.
     */
    private void onContinueClick(View view) {
        if (!AppHelper.isRooted() && !AppHelper.isEmulator() ) {
            try {
                if (AppHelper.isNetworkConnected(context)) {
                    if (TextUtils.isEmpty(binding.inputCountry.getText().toString())) {
                        DialogUtils.showAlertDialog(context, getString(R.string.label_select_country));
                    } else if (TextUtils.isEmpty(binding.inputFacility.getText().toString())) {
                        DialogUtils.showAlertDialog(context, getString(R.string.label_select_facility));
                    } else {
                        // The facility codes themselves were saved earlier by onFacilitySaveClick;
                        // this only sets the remember flag before leaving the screen.
                        userSession.setRememberFacility(true);
                        Intent directIntent = new Intent(context, MainActivity.class);
                        directIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(directIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        // Finishing after the slide transition removes this screen from the back
                        // stack.
                        finish();
                    }
                } else {
                    DialogUtils.showNetworkAlert(context);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.dialog_rooted));
        }
    }

    /**
     * Accepts the choice only when at least one country ID is held. Names ["India","Spain"] become
     * "[India, Spain]" from Arrays.toString, then "India, Spain" once every bracket is stripped.
     */
    private void onCountrySaveClick(View view) {
        if (selectedCountryCodeList.size() > 0) {
            String selectedItem = Arrays.toString(selectedCountryNameList.toArray());
            selectedItem = selectedItem
                    .replace("[", "")
                    .replace("]", "");
            binding.inputCountry.setText(selectedItem);
            // The facility field is cleared because the facilities depend on the countries; the
            // dialog is dismissed before the facility request starts.
            binding.inputFacility.setText("");
            countryDialog.dismiss();
            getFacilityList();
        } else {
            DialogUtils.showAlertDialog(context, "Select at least one country");
        }
    }

    /**
     * Dismisses without touching the country field. Any rows toggled stay in the selection lists
     * until the dialog is opened again, which clears them.
     */
    private void onCountryDialogClose(View view) {
        countryDialog.dismiss();
}

    /**
     * ArrayAdapter over countryDetails that draws each country with a checkbox. Its constructor
     * reallocates countrySelected at the list's size.
     */
    public class CountryAdapter extends ArrayAdapter {

        private final List items;

        public CountryAdapter(Context context, int resource, List items) {
            super(context, resource, items);
            this.items = items;
            countrySelected = new boolean[items.size()];
        }

        /**
         * Reuses recycled rows through a view holder and sets each checkbox from countrySelected.
         * Every bind attaches a new click listener and replaces the select-all listener on the
         * current dialog's box, and any exception is printed while the view is still returned.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                CountryViewHolder countryViewHolder;
                currentView = convertView;
                LayoutInflater
                        layoutInflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A row is inflated only when none is recycled; the holder is kept in the view's
                // tag so later binds skip the checkbox lookup.
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.countries_list, null);
                    countryViewHolder = new CountryViewHolder();
                    countryViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.item_check_list);
                    convertView.setTag(countryViewHolder);
                } else {
                    countryViewHolder = (CountryViewHolder) convertView.getTag();
                }
                final CountryValues countryValues = (CountryValues) items.get(position);
                if (countryValues != null) {
                    TextView textViewName = (TextView) convertView.findViewById(R.id.country_name);
                    textViewName.setText(countryValues.getCountryName());
                }

                // Before any interaction the box simply mirrors countrySelected. Afterwards,
                // binding an unselected row unticks select-all. A CompoundButton fires its
                // listener only on a real change, so this matters only while select-all is ticked.
                if (listStatus != 1) {
                    countryViewHolder.checkBox.setChecked(false);
                    countryViewHolder.checkBox.setChecked(countrySelected[position]);
                } else {
                    countryViewHolder.checkBox.setChecked(false);
                    if (!countrySelected[position]) {
                        checkSelectAllCountries.setChecked(false);
                    } else {
                        countryViewHolder.checkBox.setChecked(true);
                    }
                }

                countryViewHolder.checkBox.setTag(position);
                // The box is already toggled when the click arrives, so isChecked gives the new
                // state. Example with 3 rows after select-all: unticking row 1 leaves flags
                // [t,f,t] and sets selectAllStatus 2. The redraw then unticks select-all, and its
                // listener sees 2 and keeps rows 0 and 2.
                countryViewHolder.checkBox.setOnClickListener(v -> {
                    if (countryViewHolder.checkBox.isChecked()) {
                        countrySelected[position] = true;
                        selectedCountryCodeList.add(countryDetails.get(position).getCountryId());
                        selectedCountryNameList.add(countryDetails.get(position).getCountryName());
                        notifyDataSetChanged();
                        listStatus = 1;
                    } else {
                        countrySelected[position] = false;
                        selectedCountryCodeList.remove(countryDetails.get(position).getCountryId());
                        selectedCountryNameList.remove(countryDetails.get(position).getCountryName());
                        notifyDataSetChanged();
                        listStatus = 1;
                        selectAllStatus = 2;
                    }
                });

                // Ticking select-all rebuilds both lists in row order from scratch. Unticking it
                // clears everything, unless selectAllStatus is 2 because the untick came from a
                // row being cleared by hand.
                checkSelectAllCountries.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (isChecked) {
                        listStatus = 1;
                        selectAllStatus = 0;
                        selectedCountryCodeList.clear();
                        selectedCountryNameList.clear();
                        // Positions are parsed back from the "0".."n-1" strings in countryList,
                        // which is filled alongside countryDetails so the indexes line up.
                        for (int i = 0; i < countryList.size(); i++) {
                            int pos = Integer.parseInt((String) countryList.get(i));
                            countrySelected[pos] = true;
                            selectedCountryCodeList.add(countryDetails.get(pos).getCountryId());
                            selectedCountryNameList.add(countryDetails.get(pos).getCountryName());
                            notifyDataSetChanged();
                        }
                    } else {
                        if (selectAllStatus != 2) {
                            selectedCountryCodeList.clear();
                            selectedCountryNameList.clear();
                            for (int i = 0; i < countryList.size(); i++) {
                                int pos = Integer.parseInt((String) countryList.get(i));
                                countrySelected[pos] = false;
                                selectedCountryCodeList.remove(countryDetails.get(pos).getCountryId());
                                selectedCountryNameList.remove(countryDetails.get(pos).getCountryName());
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Each opening starts from a clean state: any earlier dialog is dismissed, both selection
     * lists are cleared, and the new adapter resets every countrySelected flag. The dialog cannot
     * be cancelled, so only the close or save button dismisses it.
     */
    private void onCountryFieldClick(View view) {
        if (AppHelper.isNetworkConnected(context)) {
            try {
                if (countryDialog != null) {
                    countryDialog.dismiss();
                }
                selectedCountryCodeList.clear();
                selectedCountryNameList.clear();
                View customLayout = LayoutInflater.from(this).inflate(R.layout.country_list, null);
                alertDialog = new AlertDialog.Builder(this);
                alertDialog.setCancelable(false);
                alertDialog.setView(customLayout);

                countryDialog = alertDialog.create();
                ListView cListView = (ListView) customLayout.findViewById(R.id.lv_country);
                // The shared select-all field is pointed at this dialog's box before the adapter
                // is attached, because getView reads it when rows are bound.
                checkSelectAllCountries = (CheckBox) customLayout.findViewById(R.id.check_select_all);
                ImageButton buttonClose = (ImageButton) customLayout.findViewById(R.id.button_close);
                LinearLayout btnSave = (LinearLayout) customLayout.findViewById(R.id.ll_save_countries);
                countryAdapter = new CountryAdapter(context, R.id.lv_country, countryDetails);
                cListView.setAdapter(countryAdapter);

                buttonClose.setOnClickListener(this::onCountryDialogClose);
                btnSave.setOnClickListener(this::onCountrySaveClick);
                countryDialog.show();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            DialogUtils.showNetworkAlert(context);
        }
    }

    /**
     * Caches a row's checkbox so recycled rows skip findViewById.
     */
    public static class CountryViewHolder {
        public CheckBox checkBox;
    }

    /**
     * Opens the facility dialog only after a country has been chosen and the last facility request
     * returned rows. Otherwise it shows a prompt, or the server's status message when no
     * facilities came back.
     */
    private void onFacilityFieldClick(View view) {
        if (AppHelper.isNetworkConnected(context)) {
            try {
                if (TextUtils.isEmpty(binding.inputCountry.getText().toString().trim())) {
                    DialogUtils.showAlertDialog(context, "Select your country");
                } else if (facilityList.size() == 0) {
                    DialogUtils.showAlertDialog(context, facilityFailedMessage);
                } else {
                    if (facilityDialog != null) {
                        facilityDialog.dismiss();
                    }
                    // Clearing the lists and building a new adapter, which resets
                    // facilitySelected, means each opening starts with no facility ticked.
                    selectedFacilityCodeList.clear();
                    selectedFacilityNameList.clear();
                    View customLayout = LayoutInflater.from(this).inflate(R.layout.facility_wd_list, null);
                    alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setCancelable(false);
                    alertDialog.setView(customLayout);

                    facilityDialog = alertDialog.create();
                    ListView cListView = (ListView) customLayout.findViewById(R.id.lv_branch);
                    // Assigned before the adapter is attached, for the same reason as the country
                    // select-all box.
                    checkSelectAllFacilities = (CheckBox) customLayout.findViewById(R.id.chk_select_facilities);
                    LinearLayout btnSave = (LinearLayout) customLayout.findViewById(R.id.ll_save_locations);
                    facilityAdapter = new FacilityAdapter(context, R.id.lv_branch, facilityDetails);
                    cListView.setAdapter(facilityAdapter);

                    btnSave.setOnClickListener(this::onFacilitySaveClick);
                    ImageButton buttonClose = (ImageButton) customLayout.findViewById(R.id.button_close);
                    buttonClose.setOnClickListener(this::onFacilityDialogClose);
                    facilityDialog.show();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            DialogUtils.showNetworkAlert(context);
        }
    }

    public static class FacilityViewHolder {
        public CheckBox checkBox;
    }

    /**
     * The check counts names, but the field shows the codes. Codes ["F01","F02"] display as "F01,
     * F02", while the session gets String.valueOf of the list, "[F01, F02]", brackets included.
     */
    private void onFacilitySaveClick(View view) {
        if (selectedFacilityNameList.size() > 0) {
            String selectedItem = Arrays.toString(selectedFacilityCodeList.toArray());
            selectedItem = selectedItem
                    .replace("[", "")
                    .replace("]", "");
            binding.inputFacility.setText(selectedItem);
            userSession.setFacilityCodes(String.valueOf(selectedFacilityCodeList));
            facilityDialog.dismiss();
        } else {
            DialogUtils.showAlertDialog(context, "Select at least one facility");
        }
    }

    /**
     * Dismisses without saving; the facility field and stored codes stay as they were.
     */
    private void onFacilityDialogClose(View view) {
        facilityDialog.dismiss();
    }

    /**
     * Same row layout and selection logic as CountryAdapter, but over facilityDetails and
     * facilitySelected. It shares listStatus and selectAllStatus with the country adapter.
     */
    public class FacilityAdapter extends ArrayAdapter {

        private final List items;

        public FacilityAdapter(Context context, int resource, List items) {
            super(context, resource, items);
            this.items = items;
            facilitySelected = new boolean[items.size()];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                FacilityViewHolder facilityViewHolder;
                currentView = convertView;
                LayoutInflater
                        layoutInflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.countries_list, null);
                    facilityViewHolder = new FacilityViewHolder();
                    facilityViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.item_check_list);
                    convertView.setTag(facilityViewHolder);
                } else {
                    facilityViewHolder = (FacilityViewHolder) convertView.getTag();
                }
                final Facility countryValues = (Facility) items.get(position);
                if (countryValues != null) {

                    TextView textViewName = (TextView) convertView.findViewById(R.id.country_name);
                    String facilityCode = countryValues.getFacilityCode();
                    String facilityName = countryValues.getFacilityName();
                    // Shows the code over the name on two lines, for example "F01" then the
                    // facility name.
                    String displayText = facilityCode + "\n" + facilityName;
                    textViewName.setText(displayText);
                }

                // Same rule as the country rows: mirror the flag before any interaction, and
                // afterwards untick select-all when an unselected row is bound.
                if (listStatus != 1) {
                    facilityViewHolder.checkBox.setChecked(false);
                    facilityViewHolder.checkBox.setChecked(facilitySelected[position]);
                } else {
                    facilityViewHolder.checkBox.setChecked(false);
                    if (!facilitySelected[position]) {
                        checkSelectAllFacilities.setChecked(false);
                    } else {
                        facilityViewHolder.checkBox.setChecked(true);
                    }
                }

                facilityViewHolder.checkBox.setTag(position);
                // Adds or removes the row's code and name by the new checkbox state. Unticking
                // also sets selectAllStatus to 2, so the redraw that unticks select-all keeps the
                // remaining choices.
                facilityViewHolder.checkBox.setOnClickListener(v -> {
                    if (facilityViewHolder.checkBox.isChecked()) {
                        facilitySelected[position] = true;
                        selectedFacilityCodeList.add(facilityDetails.get(position).getFacilityCode());
                        selectedFacilityNameList.add(facilityDetails.get(position).getFacilityName());
                        notifyDataSetChanged();
                        listStatus = 1;
                    } else {
                        facilitySelected[position] = false;
                        selectedFacilityCodeList.remove(facilityDetails.get(position).getFacilityCode());
                        selectedFacilityNameList.remove(facilityDetails.get(position).getFacilityName());
                        notifyDataSetChanged();
                        listStatus = 1;
                        selectAllStatus = 2;
                    }
                });

                // Ticking rebuilds both facility lists from every position in facilitiesList;
                // unticking clears them unless selectAllStatus is 2.
                checkSelectAllFacilities.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (isChecked) {
                        listStatus = 1;
                        selectAllStatus = 0;
                        selectedFacilityCodeList.clear();
                        selectedFacilityNameList.clear();
                        for (int i = 0; i < facilitiesList.size(); i++) {
                            int pos = Integer.parseInt((String) facilitiesList.get(i));
                            facilitySelected[pos] = true;
                            selectedFacilityCodeList.add(facilityDetails.get(pos).getFacilityCode());
                            selectedFacilityNameList.add(facilityDetails.get(pos).getFacilityName());
                            notifyDataSetChanged();
                        }
                    } else {
                        if (selectAllStatus != 2) {
                            selectedFacilityCodeList.clear();
                            selectedFacilityNameList.clear();
                            for (int i = 0; i < facilitiesList.size(); i++) {
                                int pos = Integer.parseInt((String) facilitiesList.get(i));
                                facilitySelected[pos] = false;
                                selectedFacilityCodeList.remove(facilityDetails.get(pos).getFacilityCode());
                                selectedFacilityNameList.remove(facilityDetails.get(pos).getFacilityName());
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Async GET of the country list built from AppConfig.shipmentApiUrl, the OS and version
     * strings and a trailing "0". It uses the pinned Retrofit client with the auth header and
     * Android ID. The progress dialog shown here is dismissed in both callbacks.
     */
    public void getCountryList() {
        try {
            DialogUtils.showProgress(context);
            countryNames.clear();
            CountryFailedMessage = "";
            String vendorListUrl = AppConfig.shipmentApiUrl + "country/"
                    + getString(R.string.appOS) + "/" + getString(R.string.appVersion) + "/" + "0";
            Retrofit retrofit = RetrofitProvider.getRetrofitPinned(context);
            ApiService apiService = retrofit.create(ApiService.class);
            Call<CountryPojo> vendorModelCall =
                    apiService.countryList(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), vendorListUrl);
            vendorModelCall.enqueue(new Callback<CountryPojo>() {
                @Override
                public void onResponse(Call<CountryPojo> call, Response<CountryPojo> response) {
                    int statusCode = response.code();
                    DialogUtils.dismissProgressDialog();
                    try {
                        // The HTTP status picks the path: 200 is parsed, 401 re-logs in and
                        // retries, 429 shows the API error, and anything else shows a generic
                        // alert.
                        if (statusCode == 200) {
                            CountryPojo countryPojo = response.body();
                            if (TextUtils.isEmpty(countryPojo.getConfigVersion())) {
                                versionPreferences.setCopyright(getString(R.string.label_dash));
                            } else {
                                versionPreferences.setCopyright(countryPojo.getConfigVersion());
                            }

                            if (TextUtils.isEmpty(countryPojo.getSupportedVersion())) {
                                versionPreferences.setAppVer(getString(R.string.label_dash));
                            } else {
                                versionPreferences.setAppVer(countryPojo.getSupportedVersion());
                            }

                            // A false versionStatus shows the update dialog in mode 1. A true
                            // status shows mode 0 only when the latest version differs from this
                            // build's version string, compared without case.
                            if (! countryPojo.isVersionStatus()) {
                                    DialogUtils.showUpdateDialog(ControlTowerLocation.this, context,1, true);
                            } else if (countryPojo.isVersionStatus()) {
                                if (!getString(R.string.appVersion).equalsIgnoreCase(countryPojo.getLatestVersion())) {
                                    DialogUtils.showUpdateDialog(ControlTowerLocation.this, context,0, true);
                                }
                            }

                            // Both fields are cleared on every HTTP 200, whatever the body status
                            // below.
                            binding.inputFacility.setText("");
                            binding.inputCountry.setText("");
                            // The body carries its own status code, separate from the HTTP one;
                            // only 200 here fills the list.
                            if (countryPojo.getStatusCode() == 200) {
                                List<CountryValues> countryList = countryPojo.getCountryModel();
                                for (int i = 0; i < countryList.size(); i++) {
                                    countryNames.add(countryList.get(i).getCountryName());
                                    // Fresh CountryValues objects carry just the ID, code and name
                                    // into countryDetails.
                                    CountryValues CountryValues = new CountryValues();
                                    CountryValues.setCountryId(countryList.get(i).getCountryId());
                                    CountryValues.setCountryCode(countryList.get(i).getCountryCode());
                                    CountryValues.setCountryName(countryList.get(i).getCountryName());
                                    countryDetails.add(CountryValues);
                                }
                                for (int i = 0; i < countryDetails.size(); i++) {
                                    // Qualified with the outer this because the local countryList
                                    // shadows the field. For 3 countries the field gets
                                    // "0","1","2".
                                    ControlTowerLocation.this.countryList.add(String.valueOf(i));
                                }
                                applyLabels();
                            } else {
                                // Saved so it can be shown again later, and shown immediately as
                                // well.
                                CountryFailedMessage = countryPojo.getStatusMessage();
                                DialogUtils.showAlertDialog(context, countryPojo.getStatusMessage());
                            }
                        } else if (statusCode == 401) {
                            loginAndRetry(0);
                        } else if (statusCode == 429) {
                            AppHelper.showApiError(context, response);
                        } else {
                            DialogUtils.showUnableAlertDialog(context);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CountryPojo> call, Throwable error) {
                    DialogUtils.dismissProgressDialog();
                    if (error instanceof SSLException) {
                        // Action 0 makes a successful certificate check rerun this country
                        // request.
                        retryAfterSslError(error.toString(),0);
                    } else {
                    DialogUtils.showUnableAlertDialog(context);
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Async POST for the facilities of the chosen countries. It first empties every facility list
     * and selection, so a failed response leaves the facility dialog unavailable. It relies on
     * selectedCountryCodeList still holding the IDs saved by the country dialog, including on 401
     * and SSL retries.
     */
    public void getFacilityList() {
        try {
            DialogUtils.showProgress(context);
            facilityList.clear();
            facilityDetails.clear();
            selectedFacilityCodeList.clear();
            selectedFacilityNameList.clear();
            facilitiesList.clear();
            facilityFailedMessage = "";

            FacilityRequest facilitiesRequest = new FacilityRequest();
            facilitiesRequest.setCountryIds(selectedCountryCodeList);
            facilitiesRequest.setAppType(getString(R.string.appOS));
            facilitiesRequest.setAppVersion(getString(R.string.appVersion));

            Retrofit retrofit = RetrofitProvider.getRetrofitPinned(context);
            ApiService api = retrofit.create(ApiService.class);
            Call<FacilityBody> getMessageCall = api.facilityList(
                    AppHelper.getAuthHeader(context),
                    AppHelper.getAndroidId(context),
                    facilitiesRequest);
            getMessageCall.enqueue(new Callback<FacilityBody>() {
                @Override
                public void onResponse(Call<FacilityBody> call, retrofit2.Response<FacilityBody> response) {
                    DialogUtils.dismissProgressDialog();
                    int statusCode = response.code();
                    try {
                        // The response handling mirrors the country request: version preferences,
                        // the update dialog, then the body status.
                        if (statusCode == 200) {
                            FacilityBody facilityBody = response.body();
                            if (TextUtils.isEmpty(facilityBody.getConfigVersion())) {
                                versionPreferences.setCopyright(getString(R.string.label_dash));
                            } else {
                                versionPreferences.setCopyright(facilityBody.getConfigVersion());
                            }

                            if (TextUtils.isEmpty(facilityBody.getSupportedVersion())) {
                                versionPreferences.setAppVer(getString(R.string.label_dash));
                            } else {
                                versionPreferences.setAppVer(facilityBody.getSupportedVersion());
                            }

                            if (! facilityBody.isVersionStatus()) {
                                DialogUtils.showUpdateDialog(ControlTowerLocation.this, context,1, true);
                            } else if (facilityBody.isVersionStatus()) {
                                if (!getString(R.string.appVersion).equalsIgnoreCase(facilityBody.getLatestVersion())) {
                                    DialogUtils.showUpdateDialog(ControlTowerLocation.this, context,0, true);
                                }
                            }        
                            
                            if (facilityBody.getStatusCode() == 200) {
                                List<Facility> facilityList = facilityBody.getFacilities();
                                for (int i = 0; i < facilityList.size(); i++) {
                                    // Qualified because the local facilityList shadows the field;
                                    // the field collects the codes that onFacilityFieldClick tests
                                    // for emptiness.
                                    ControlTowerLocation.this.facilityList.add(facilityList.get(i).getFacilityCode());
                                    Facility facility = new Facility();
                                    facility.setFacilityCode(facilityList.get(i).getFacilityCode());
                                    facility.setFacilityName(facilityList.get(i).getFacilityName());
                                    facilityDetails.add(facility);
                                }
                                for (int i = 0; i < facilityDetails.size(); i++) {
                                    // Positions "0".."n-1" for the facility select-all box, built
                                    // after facilityDetails is complete so both have the same
                                    // length.
                                    facilitiesList.add(String.valueOf(i));
                                }
                                applyLabels();
                            } else {
                                // Kept for onFacilityFieldClick, which shows it when the facility
                                // field is tapped with no facilities loaded.
                                facilityFailedMessage = facilityBody.getStatusMessage();
                                DialogUtils.showAlertDialog(context, facilityBody.getStatusMessage());
                            }
                        } else if (statusCode == 401) {
                            // Action 1 makes a successful re-login rerun this facility request.
                            loginAndRetry(1);
                        } else if (statusCode == 429) {
                            AppHelper.showApiError(context, response);
                        } else {
                            DialogUtils.showUnableAlertDialog(context);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<FacilityBody> call, Throwable error) {
                    DialogUtils.dismissProgressDialog();
                    if (error instanceof SSLException) {
                        retryAfterSslError(error.toString(),1);
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sends the SSL error text to a certificate-check call. When handleCertificateResponse accepts
     * the reply, it reruns the country request for action 0 and the facility request for any other
     * value; a failed check call shows the error text instead.
     */
    public void retryAfterSslError(String message, int action) {
        try {
            DialogUtils.showProgress(context);
            Call call = BiometricAuthHelper.sslCheckCall(context,message);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (BiometricAuthHelper.handleCertificateResponse(response, context)) {
                        if (action == 0) {
                            getCountryList();
                        } else {
                            getFacilityList();
                        }
                    }
                }
                @Override
                public void onFailure(Call call, Throwable t) {
                    BiometricAuthHelper.showAlertDialog(context, t.toString());
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void applyLabels() {
        try{
            if (TextUtils.isEmpty(versionPreferences.getLocationDetails())) {
                binding.inputCountry.setHint(R.string.label_select_country);
                binding.inputFacility.setHint(R.string.label_select_facility);
            } else {
                binding.inputCountry.setHint(((Location) ConfigLoader.loadLocations(context).get(0)).getLabel_country());
                binding.inputFacility.setHint(((Location) ConfigLoader.loadLocations(context).get(0)).getLabel_facility());
            }
            binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, this));

            if (TextUtils.isEmpty(versionPreferences.getCopyright())) {
                binding.textCopyright.setText(R.string.label_copyright);
            } else {
                binding.textCopyright.setText(versionPreferences.getCopyright());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Logs in again, then retries the appropriate API call.
     *
     * @param action 0=country, 1=facility
     */
    public void loginAndRetry(final int action) {
        try {
            DialogUtils.showProgress(context);
            Retrofit retrofit = RetrofitProvider.getRetrofitPinned(context);
            ApiService apiService = retrofit.create(ApiService.class);
            // Calls the login endpoint with the Android ID and a request body built by
            // BiometricAuthHelper, over the same pinned client.
            Call getAuthCall = apiService.getDSVLogin(AppHelper.getAndroidId(context),
                    BiometricAuthHelper.buildLoginRequest(context));
            getAuthCall.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        DialogUtils.dismissProgressDialog();
                        // When handleIdpResponse accepts the login, the original request reruns:
                        // country for 0, facility for anything else. A rejected login sends the
                        // user to the login screen.
                        if (BiometricAuthHelper.handleIdpResponse(response, ControlTowerLocation.this, context)) {
                            if (action == 0) {
                                getCountryList();
                            } else {
                                getFacilityList();
                            }
                        } else {
                            AppHelper.navigateToLogin(ControlTowerLocation.this, context);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    DialogUtils.dismissProgressDialog();
                    // An SSL failure passes the same action on, so after the certificate check it
                    // is the list request that reruns, not the login.
                    if (throwable instanceof SSLException) {
                        retryAfterSslError(throwable.toString(), action);
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                }
            });
        } catch (Exception exception) {
        exception.printStackTrace();
    }
}


}
