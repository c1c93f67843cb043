/*
 * Takes an IoT device code from the continuous barcode scanner or from the typed field and passes
 * it to checkIot, which posts it through the pinned Retrofit client. A code is accepted only when
 * both the HTTP status and the status in the body are 200, and then openSubmission picks the next
 * screen by screen size and passes the code as the "iotNum" argument. A 401 goes through
 * refreshLogin and an SSL failure through retryCheck, and each calls checkIot again when it
 * succeeds, so one code can pass through these helpers more than once. The scanner is paused from
 * the first decode until a rejected check resumes it or the fragment resumes.
 */
package com.wd.delivers.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.iotModel.IoTAPIRequest;
import com.wd.delivers.model.iotModel.IotResponse;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.utils.DialogUtils;

import javax.net.ssl.SSLException;

import app.binding.IotScannerBinding;
import app.common.AppHelper;
import app.network.ApiService;
import app.network.RetrofitProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scans an IoT device code with the camera (IotScannerBinding) or takes it typed, has the server
 * check it and goes on to the submission: IotCollectionFragment, or IotSignFragment on a tablet.
 * Opened from the menu sheet, HomeFragment and after a rating.
 */
public class IotScanFragment extends Fragment {

    public IotScannerBinding binding;
    public View rootView;
    /**
     * Set in onCreateView and read by every dialog and network callback below, so those callbacks
     * rely on onCreateView having run first.
     */
    public Context context;
    public MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = IotScannerBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        try {
            // Clears whatever views the host container still holds before this view is returned.
            if (container != null) container.removeAllViews();
            context = getContext();
            // The host must be a MainActivity; any other host throws here, the catch below
            // swallows it, and the view comes back with no listeners and no labels.
            activity = (MainActivity) context;
            BiometricAuthHelper.setToolbarTitle(activity, getString(R.string.label_scan_iot));
            BiometricAuthHelper.hideLtlIcon(activity);
            binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
            binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
            // Every decoded code is handled; the scanner pauses while the server checks it.
            binding.scannerView.decodeContinuous(this::onScanned);
            binding.btnNextIot.setOnClickListener(this::onNextClicked);
            binding.buttonClose.setOnClickListener(this::onCloseClicked);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the camera on every resume, which also undoes a pause left behind by onScanned.
        binding.scannerView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview and decoding stop whenever the fragment is not in the foreground.
        binding.scannerView.pause();
    }

    private void onScanned(BarcodeResult result) {
        // Empty decodes are ignored without pausing, so scanning simply goes on.
        if (TextUtils.isEmpty(result.getText())) return;
        // Paused before anything else, so repeated decodes of the same code cannot start parallel
        // checks while this one runs.
        binding.scannerView.pause();
        // On a rooted device or emulator the check never runs, and the scanner stays paused until
        // the fragment resumes again.
        if (AppHelper.isRooted() || AppHelper.isEmulator()) {
            DialogUtils.showAlertDialog(context, getString(R.string.dialog_rooted));
            return;
        }
        // The trimmed code is also shown in the input, so Next can resend it. Unlike Next, this
        // path does not test the network first and relies on onFailure instead.
        binding.inputIotNum.setText(result.getText().trim());
        checkIot(result.getText().trim());
    }

    private void onNextClicked(View v) {
        if (AppHelper.isRooted() || AppHelper.isEmulator()) {
            DialogUtils.showAlertDialog(context, getString(R.string.dialog_rooted));
            return;
        }
        // Input made only of whitespace is empty after trim and only brings up the prompt.
        String iotNumber = binding.inputIotNum.getText().toString().trim();
        if (TextUtils.isEmpty(iotNumber)) {
            DialogUtils.showAlertDialog(context, getString(R.string.iot_enter_number));
        } else if (AppHelper.isNetworkConnected(context)) {
            checkIot(iotNumber);
        } else {
            DialogUtils.showNetworkAlert(context);
        }
    }

    /** Back to the dashboard, as the other screens' close buttons do. */
    private void onCloseClicked(View v) {
        startActivity(new Intent(context, MainActivity.class));
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * The server knows the device (200): the submission opens. Any other status keeps this screen
     * with the server's message, and scanning goes on.
     */
    public final void checkIot(String iotNumber) {
        try {
            DialogUtils.showProgress(context);
            // A client is built on every call, and the body comes from IoTAPIRequest.iotValidation
            // for this code.
            Call<IotResponse> call = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                    .checkIOT(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), IoTAPIRequest.iotValidation(context, iotNumber));
            call.enqueue(new Callback<IotResponse>() {
                @Override
                public void onFailure(Call<IotResponse> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    // An SSLException goes to retryCheck with the error text. Any other failure
                    // shows the generic alert and reopens the scanner, but only while the fragment
                    // is still attached.
                    if (t instanceof SSLException) {
                        retryCheck(t.toString(), iotNumber);
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                        if (isAdded()) binding.scannerView.resume();
                    }
                }

                @Override
                public void onResponse(Call<IotResponse> call, Response<IotResponse> response) {
                    DialogUtils.dismissProgressDialog();
                    // A response that arrives after the fragment has left only dismisses the
                    // progress dialog.
                    if (!isAdded()) return;
                    int statusCode = response.code();
                    // Both statuses must be 200; for example, HTTP 200 with a body status of 404
                    // shows the server's message instead of opening the submission.
                    if (statusCode == 200 && response.body().getStatusCode() == 200) {
                        openSubmission(iotNumber);
                        return;
                    }
                    if (statusCode == 200) {
                        DialogUtils.showAlertDialog(context, response.body().getStatusMessage());
                    } else if (statusCode == 429) {
                        AppHelper.showApiError(context, response);
                    } else if (statusCode == 401) {
                        // Returns without resuming the scanner, because refreshLogin ends either
                        // in a new checkIot or on the login screen.
                        refreshLogin(iotNumber);
                        return;
                    } else if (statusCode >= 500) {
                        // Any 5xx, for example 503, gets the offline-error dialog; other codes
                        // such as 400 or 403 get the generic alert.
                        DialogUtils.showTitledAlertDialog(context, getString(R.string.str_offline_error), "1");
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                    // Every rejected case except 401 reaches this line, so scanning starts again.
                    binding.scannerView.resume();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The session ran out: log in again with the stored credentials and check once more. */
    public void refreshLogin(String iotNumber) {
        DialogUtils.showProgress(context);
        RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                .getDSVLogin(AppHelper.getAndroidId(context), BiometricAuthHelper.buildLoginRequest(context))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // If the login call itself fails, the generic alert shows and the scanner
                        // is not resumed here.
                        DialogUtils.dismissProgressDialog();
                        DialogUtils.showUnableAlertDialog(context);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        DialogUtils.dismissProgressDialog();
                        // True means the stored-credential login worked, and the same code is
                        // checked again; false sends the user to the login screen.
                        if (BiometricAuthHelper.handleIdpResponse(response, getActivity(), context)) {
                            checkIot(iotNumber);
                        } else {
                            AppHelper.navigateToLogin(getActivity(), context);
                        }
                    }
                });
    }

    /** After an SSL failure the pins are renewed and the check runs again. */
    public void retryCheck(String message, String iotNumber) {
        DialogUtils.showProgress(context);
        // The SSL check request is built from the text of the original SSL error.
        BiometricAuthHelper.sslCheckCall(context, message).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                DialogUtils.dismissProgressDialog();
                BiometricAuthHelper.showAlertDialog(context, t.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                DialogUtils.dismissProgressDialog();
                // checkIot runs again only when handleCertificateResponse reports success;
                // otherwise this chain ends here.
                if (BiometricAuthHelper.handleCertificateResponse(response, context)) {
                    checkIot(iotNumber);
                }
            }
        });
    }

    /** Screens of seven inches or more sign on IotSignFragment, smaller ones on IotCollectionFragment. */
    public final void openSubmission(String iotNumber) {
        Fragment fragment;
        // For example, a 10.1-inch tablet gets IotSignFragment and a 6.1-inch phone gets
        // IotCollectionFragment; exactly 7.0 counts as a tablet.
        if (AppHelper.getScreenSizeInches(context) >= 7.0) {
            // Each branch resets a different set of shared state before its screen is built.
            AppHelper.resetSecondaryState();
            fragment = new IotSignFragment();
        } else {
            AppHelper.resetDashboardState();
            fragment = new IotCollectionFragment();
        }
        Bundle args = new Bundle();
        // IotSignFragment reads the code back under this same key in onCreateView.
        args.putString("iotNum", iotNumber);
        fragment.setArguments(args);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // Replaced without a back-stack entry, so this scanner instance is removed rather than
        // kept below the new screen.
        transaction.replace(R.id.nav_host_fragment, fragment);
        transaction.commit();
    }
}
