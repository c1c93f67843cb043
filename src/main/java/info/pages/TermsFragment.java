/*
 * Fragment that loads the terms page from the pinned terms endpoint, in the session's language,
 * into a WebView. It first clears the container, secures the activity, shows the terms menu and
 * stops the dashboard's auto update. The request is only sent when the network is up. Back starts
 * MainActivity with a slide-right animation.
 */
package info.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.WdBoxBinding;
import app.common.AppHelper;
import app.network.ApiService;
import app.network.RetrofitProvider;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.termsModel.HtmlPageResponse;
import com.wd.delivers.model.termsModel.LanguageModel;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.dashboard.Dashboard;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the terms and conditions the user accepted, in the language chosen at the first start,
 * with a back button to the main screen.
 */
public class TermsFragment extends Fragment {
    public Context context;
    public UserSession session;
    public WdBoxBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = WdBoxBinding.inflate(getLayoutInflater());
        if (container != null) {
            // Removes whatever the container showed before, so only this page is visible.
            container.removeAllViews();
        }
        context = getContext();
        session = new UserSession(requireContext());
        BiometricAuthHelper.showTermsMenu(requireActivity());
        // Stops the dashboard's auto update while this page is open.
        Dashboard.stopAutoUpdate();
        binding.webView.setVisibility(View.VISIBLE);
        // With no network only an alert is shown, and the page stays empty.
        if (AppHelper.isNetworkConnected(context)) {
            loadTerms();
        } else {
            DialogUtils.showNetworkAlert(context);
        }
        binding.buttonClose.setText(R.string.label_back);
        binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
        binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
        binding.buttonClose.setOnClickListener(this::onBackClicked);
        return binding.getRoot();
    }

    private void onBackClicked(View view) {
        startActivity(new Intent(getContext(), MainActivity.class));
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public void loadTerms() {
        DialogUtils.showProgress(context);
        LanguageModel languageModel = new LanguageModel();
        languageModel.setAppType(getString(R.string.appOS));
        languageModel.setAppVersion(getString(R.string.appVersion));
        languageModel.setLanguageCode(session.getLanguageCode());
        // The same request as in WDTerms: the Android id plus a LanguageModel with the OS, the
        // version and the session language.
        RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                .termsConditions(AppHelper.getAndroidId(context), languageModel).enqueue(new Callback<HtmlPageResponse>() {
            @Override
            public void onResponse(Call<HtmlPageResponse> call, Response<HtmlPageResponse> response) {
                DialogUtils.dismissProgressDialog();
                // The HTML loads only when the HTTP code and the body's status are both 200.
                if (response.code() == 200 && response.body().getStatusCode() == 200) {
                    binding.webView.loadDataWithBaseURL(null, response.body().getHtmlPage(), "text/html", "UTF-8", null);
                } else if (response.code() == 429) {
                    // A 429 answer is handled by AppHelper.showApiError rather than the generic
                    // alert.
                    AppHelper.showApiError(context, response);
                } else {
                    DialogUtils.showUnableAlertDialog(context);
                }
            }

            @Override
            public void onFailure(Call<HtmlPageResponse> call, Throwable t) {
                DialogUtils.dismissProgressDialog();
                // Unlike WDTerms, every failure, SSL included, only shows the generic alert.
                DialogUtils.showUnableAlertDialog(context);
            }
        });
    }
}
