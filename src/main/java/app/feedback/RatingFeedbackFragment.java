/*
 * Runs the rating screen: the user picks one to five stars, chooses feedback types offered for
 * that rating, may comment, and submits. On creation it reads the page, id and event arguments,
 * may open a PDF link, and fetches every feedback option into allFeedbackDetails. Each rating
 * change filters those options into ratingDetails and builds a new FeedbackAdapter, which reports
 * choices back through onSelectionChanged. Submit validates the input, posts the rating, and moves
 * to FeedbackFragment with the returned totals. Failed calls share one recovery path: a 401
 * refreshes the login and an SSL failure runs a certificate check, and both then repeat the call
 * chosen by an int flag, 0 to reload options and 1 to resubmit.
 */
package app.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.AppHelper;
import app.network.ApiService;
import app.network.RetrofitProvider;

import org.apache.commons.lang3.StringUtils;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.feedbackModel.FeedbackDetails;
import com.wd.delivers.model.feedbackModel.FeedbackRequest;
import com.wd.delivers.model.feedbackModel.FeedbackResponse;
import com.wd.delivers.model.feedbackModel.FeedbackValues;
import com.wd.delivers.model.feedbackModel.RatingRequest;
import com.wd.delivers.model.feedbackModel.RatingResponse;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.dashboard.Dashboard;
import com.wd.delivers.ui.dashboard.HomeFragment;
import com.wd.delivers.ui.dashboard.IotScanFragment;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding.FeedbackPageBinding;

public class RatingFeedbackFragment extends Fragment implements FeedbackSelectionListener {
    public FeedbackPageBinding binding;
    /**
     * All options from the server, each carrying the rating number it belongs to, plus the subset
     * for the current rating that backs the adapter.
     */
    public ArrayList allFeedbackDetails = new ArrayList<>(), ratingDetails = new ArrayList<>();
    public MainActivity mainActivity;
    public Context context;
    /**
     * pageType decides which id is sent (iotNumber for "iot", shipmentId otherwise) and where
     * navigateBack goes.
     */
    public String pageType = "", iotNumber = "", documentUrl = "";
    public int shipmentId, eventTypeId;
    public View rootView;
    public FeedbackAdapter adapter;
    /**
     * selectedTypes mirrors the adapter's chosen descriptions, and feedbackValues is rebuilt from
     * it on each submit.
     */
    public ArrayList selectedTypes = new ArrayList(), feedbackValues = new ArrayList();
    public UserSession userSession;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = FeedbackPageBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        if (container != null) {
            container.removeAllViews();
        }
        context = getContext();
        // The host must be a MainActivity, or this cast throws.
        mainActivity = (MainActivity) context;
        userSession = new UserSession(requireContext());

        BiometricAuthHelper.hideLtlIcon(mainActivity);
        BiometricAuthHelper.setToolbarTitle(mainActivity, "Acme Feedback");

        // Stops the dashboard's automatic updates before this screen loads.
        Dashboard.stopAutoUpdate();

        binding.inputComments.setImeOptions(6);
        binding.inputComments.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // All argument reads share one try, so a failure leaves the later fields at their
        // defaults. sID is read as a String for the "iot" page and as an int for every other page.
        try {
            pageType = getArguments().getString("page");
            if (pageType.equalsIgnoreCase("iot")) {
                iotNumber = getArguments().getString("sID");
            } else {
                shipmentId = getArguments().getInt("sID");
            }
            eventTypeId = getArguments().getInt("eventType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ////// Open the attached PDF document ////////////////
        try {
            // A non-empty documentUrl opens a chooser for apps that can show a PDF at that URI. If
            // starting it fails, the failure is only logged and the screen still loads.
            documentUrl = getArguments().getString("documentUrl");
            if (!TextUtils.isEmpty(documentUrl)) {
                //Constructing intent to view pdf
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(documentUrl), "application/pdf");
                Intent chooser = Intent.createChooser(intent, "Delivers");
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(chooser);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Options are fetched only here and on retries. Offline, the list stays empty, so no
        // rating shows any types.
        if (AppHelper.isNetworkConnected(context)) {
            loadFeedbackDetails();
        } else {
            DialogUtils.showNetworkAlert(context);
        }

        binding.buttonBack.setOnClickListener(this::onBackClicked);
        binding.inputComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rebinding every tile while the field has focus lets the adapter turn "Others" on
                // or off as the comment gains or loses text.
                if (binding.inputComments.hasFocus())
                    adapter.notifyDataSetChanged();
                // Any entered text hides the type error, which may be the prompt asking to explain
                // "Others".
                if (charSequence.length() > 0) {
                    binding.valErrorType.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.buttonSubmit.setOnClickListener(this::onSubmitClicked);
        binding.ratingBar.setOnRatingBarChangeListener(this::onRatingChanged);

        setUserInfo();

        return rootView;
    }

    private void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        // Math.round gives a whole star count: 3.5 becomes 4, and 0.4 becomes 0, which
        // showRatingDetails treats as no rating.
        int number = Math.round(v);
        showRatingDetails(number);
    }

    @Override
    public void onSelectionChanged(ArrayList selectedItems) {
        // Copies rather than keeps the adapter's list, so clearing selectedTypes here, as
        // showRatingDetails does, never changes the adapter's own list.
        selectedTypes.clear();
        selectedTypes.addAll(selectedItems);
    }

    private void onBackClicked(View v) {
        navigateBack();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: no stars, then no type chosen,
     * then "Others" chosen with a blank trimmed comment. Only input that passes all three reaches
     * checkNetworkAndSubmit.
     */
    private void onSubmitClicked(View v) {
        try {
            int number = Math.round(binding.ratingBar.getRating());
            if (number == 0) {  //// 0
                binding.valError.setVisibility(View.VISIBLE);
                binding.valError.setText(R.string.error_rating);

            } else  if(selectedTypes.size() == 0){ //// Type
                binding.valErrorType.setVisibility(View.VISIBLE);
                binding.valErrorType.setText(getString(R.string.select_feedback_type));

            } else {
                binding.valError.setVisibility(View.GONE);
                binding.valErrorType.setVisibility(View.GONE);
                boolean isValidOther = false;
                // Uses the same case-insensitive "Others" test as the adapter and submitRating.
                for (int k = 0; k < selectedTypes.size(); k++) {
                    if (((String) selectedTypes.get(k)).equalsIgnoreCase("Others")) {
                        isValidOther = true;
                    }
                }

                if (isValidOther) {      //////// Others
                    if (!TextUtils.isEmpty(binding.inputComments.getText().toString().trim())) {
                        checkNetworkAndSubmit();
                    } else {
                        binding.valErrorType.setVisibility(View.VISIBLE);
                        binding.valErrorType.setText(getString(R.string.validate_guiding_text));
                    }
                } else {
                    checkNetworkAndSubmit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by first submits and by retries after a login refresh or certificate check, so
     * connectivity is checked again each time.
     */
    public final void checkNetworkAndSubmit() {
        if (AppHelper.isNetworkConnected(context)) {
            submitRating();
        } else {
            DialogUtils.showNetworkAlert(context);
        }
    }

    /**
     * Delivery and pickup both return to HomeFragment, told apart by flag "1" or "0", and "iot"
     * returns to IotScanFragment. Any other page restarts MainActivity and returns early, so the
     * transaction below only runs with a fragment set.
     */
    public final void navigateBack() {
        Fragment fragment = null;
        if (pageType.equalsIgnoreCase("delivery")) {
            fragment = new HomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("flag", "1");
            fragment.setArguments(bundle);
        } else if (pageType.equalsIgnoreCase("pickup")) {
            fragment = new HomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("flag", "0");
            fragment.setArguments(bundle);
        } else if (pageType.equalsIgnoreCase("iot")) {
            fragment = new IotScanFragment();
        } else {
            ///// Return to the main activity ////////////
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return;
        }
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment, fragment);
        transaction.commit();
    }

    /**
     * Fetches the full option list once; later rating changes filter it locally without another
     * call.
     */
    public void loadFeedbackDetails() {
        try {
            DialogUtils.showProgress(context);
            FeedbackRequest request = new FeedbackRequest();
            request.setAppType(getString(R.string.appOS));
            request.setAppVersion(getString(R.string.appVersion));

            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class).feedbackAPI(
                    AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    int responseCode = response.code();
                    DialogUtils.dismissProgressDialog();
                    try {
                        if (responseCode == 200) {
                            // The list is emptied on any HTTP 200, even when the body reports an
                            // error, which leaves no options in that case.
                            allFeedbackDetails.clear();
                            FeedbackResponse feedbackResponse = (FeedbackResponse) response.body();
                            int statusCode = feedbackResponse.getStatusCode();
                            // Success needs both HTTP 200 and a body statusCode of 200. Otherwise
                            // the body's message is shown.
                            if (statusCode == 200) {  /////============== Success ================
                                List<FeedbackDetails> feedbackDetails = feedbackResponse.getFeedbackDetails();
                                for (int i = 0; i < feedbackDetails.size(); i++) {
                                    // Only title, description, number and sort order are copied
                                    // into a new object, so no selected state from the response
                                    // carries over.
                                    FeedbackDetails feedBackDetails = new FeedbackDetails();
                                    feedBackDetails.setTitle(((FeedbackDetails) feedbackDetails.get(i)).getTitle());
                                    feedBackDetails.setDescription(((FeedbackDetails) feedbackDetails.get(i)).getDescription());
                                    feedBackDetails.setNumber(((FeedbackDetails) feedbackDetails.get(i)).getNumber());
                                    feedBackDetails.setSortOrder(((FeedbackDetails) feedbackDetails.get(i)).getSortOrder());
                                    allFeedbackDetails.add(feedBackDetails);
                                }
                            } else { /////============== Error ================
                                DialogUtils.showAlertDialog(context, feedbackResponse.getStatusMessage());
                            }
                        } else if (responseCode == 429) {  //------------- Spike Limit
                            AppHelper.showApiError(context, response);
                        } else if (responseCode == 401) { //------------- Token Expired
                            // refreshLogin(0) logs in again and then repeats this load.
                            refreshLogin(0);
                        } else {
                            DialogUtils.showUnableAlertDialog(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        // Passes the exception text and 0, so a passing certificate check is
                        // followed by reloading the options.
                        retryAfterSslError(t.toString(), 0);
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * value chooses the call to repeat after a passing check: 0 reloads options and any other
     * value resubmits. When handleCertificateResponse returns false, nothing is retried.
     */
    public void retryAfterSslError(String url, int value) {
        try {
            DialogUtils.showProgress(context);
            BiometricAuthHelper.sslCheckCall(context, url).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (BiometricAuthHelper.handleCertificateResponse(response, context)) {
                        if (value == 0) {
                            loadFeedbackDetails();
                        } else {
                            retrySubmit(RatingFeedbackFragment.this);
                        }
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
     * Renews the login and then repeats the call chosen by value (0 reload, otherwise resubmit). A
     * rejected login sends the user to the login screen. An SSL failure passes the same value to
     * retryAfterSslError, so the original call is still repeated after both steps.
     */
    public void refreshLogin(int value) {
        try {
            DialogUtils.showProgress(context);

            ApiService authAPI = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            Call call = authAPI.getDSVLogin(AppHelper.getAndroidId(context), BiometricAuthHelper.buildLoginRequest(requireContext()));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        DialogUtils.dismissProgressDialog();
                        if (BiometricAuthHelper.handleIdpResponse(response, requireActivity(), requireContext())) {
                            if (value == 0) {
                                loadFeedbackDetails();
                            } else {
                                retrySubmit(RatingFeedbackFragment.this);
                            }
                        } else {
                            AppHelper.navigateToLogin(requireActivity(), requireContext());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        retryAfterSslError(t.toString(), value);
                    } else {
                        DialogUtils.showUnableAlertDialog(getContext());
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the star count to a label (1 terrible through 5 great, anything else hidden) and keeps
     * the options whose number equals it. The header shows the title of the last match. Any match
     * resets the comment, errors and selection and builds a new adapter on new copies, so choices
     * never carry across ratings. For example, moving from 2 to 4 stars drops every type picked at
     * 2.
     */
    public final void showRatingDetails(int number) {
        try {
            ratingDetails.clear();
            if (number == 5) { /////////// Great Rating  //////////////
                binding.ratingValue.setText(getResources().getString(R.string.lbl_great));
                binding.ratingValue.setVisibility(View.VISIBLE);
            } else if (number == 4) { /////////// Good Rating  //////////////
                binding.ratingValue.setText(getResources().getString(R.string.lbl_good));
                binding.ratingValue.setVisibility(View.VISIBLE);
            } else if (number == 3) { /////////// Ok Rating  //////////////
                binding.ratingValue.setText(getResources().getString(R.string.lbl_okay));
                binding.ratingValue.setVisibility(View.VISIBLE);
            } else if (number == 2) { /////////// Bad Rating  //////////////
                binding.ratingValue.setText(getResources().getString(R.string.lbl_bad));
                binding.ratingValue.setVisibility(View.VISIBLE);
            } else if (number == 1) { /////////// Terrible Rating  //////////////
                binding.ratingValue.setText(getResources().getString(R.string.lbl_terrible));
                binding.ratingValue.setVisibility(View.VISIBLE);
            } else {
                binding.ratingValue.setVisibility(View.GONE);
            }
            for (int i = 0; i < allFeedbackDetails.size(); i++) {
                FeedbackDetails feedBackDetails = new FeedbackDetails();
                if (((FeedbackDetails) this.allFeedbackDetails.get(i)).getNumber() == number) {  //// Valid
                    feedBackDetails.setTitle(((FeedbackDetails) this.allFeedbackDetails.get(i)).getTitle());
                    feedBackDetails.setDescription(((FeedbackDetails) this.allFeedbackDetails.get(i)).getDescription());
                    feedBackDetails.setNumber(((FeedbackDetails) this.allFeedbackDetails.get(i)).getNumber());
                    feedBackDetails.setSortOrder(((FeedbackDetails) this.allFeedbackDetails.get(i)).getSortOrder());
                    ratingDetails.add(feedBackDetails);
                    binding.tvHeaderReview.setText(((FeedbackDetails) this.allFeedbackDetails.get(i)).getTitle());
                }
            }

            if (ratingDetails.size() > 0) {
                binding.llComments.setVisibility(View.VISIBLE);
                binding.inputComments.setText("");
                binding.inputComments.requestFocus();
                binding.valErrorType.setVisibility(View.GONE);
                binding.valError.setVisibility(View.GONE);
                // Cleared because the new adapter starts with an empty list and will not report
                // the earlier choices.
                selectedTypes.clear();
                rootView.findViewById(R.id.ll_list_data).setVisibility(View.VISIBLE);
                binding.recyclerView.setHasFixedSize(true);
                // Lays the tiles out in two columns.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                adapter = new FeedbackAdapter(getContext(), ratingDetails, this, this);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);

            } else {
                // With no options for this rating, the comment box and list are both hidden.
                binding.llComments.setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_list_data).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request from screen state. It adds one FeedbackValues per selected type, and only
     * "Others" carries the trimmed comment. For example, ["Late","Others"] with comment " broken "
     * sends Late with "" and Others with "broken". The rating is rounded the same way as in the
     * submit check.
     */
    public void submitRating() {
        try {
            DialogUtils.showProgress(context);
            RatingRequest request = new RatingRequest();
            if (pageType.equalsIgnoreCase("iot")) {
                request.setIotNumber(iotNumber);
            } else {
                request.setShipmentId(shipmentId);
            }
            feedbackValues.clear();
            for (int i = 0; i < selectedTypes.size(); i++) {
                FeedbackValues objects = new FeedbackValues();
                objects.setFeedbackType((String) selectedTypes.get(i));
                if (((String) selectedTypes.get(i)).equalsIgnoreCase("Others")) {
                    objects.setDescription(binding.inputComments.getText().toString().trim());
                } else {
                    objects.setDescription("");
                }
                feedbackValues.add(objects);
            }
            request.setEventTypeId(eventTypeId);
            request.setAppType(getString(R.string.appOS));
            request.setAppVersion(getString(R.string.appVersion));
            request.setName(AppHelper.getIdpName(context));
            request.setNumber(Math.round(binding.ratingBar.getRating()));
            request.setFeedBack(feedbackValues);

            // Only the warehouse role sends an LSP code, and every other role sends null.
            if (userSession.getIdpRole().equalsIgnoreCase(requireContext().getString(R.string.role_warehouse)))
                request.setLspCode(userSession.getLspId());
            else
                request.setLspCode(null);
            request.setFacilityCodes(getFacilityCodes());

            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class).apprating(
                    AppHelper.getAuthHeader(requireContext()), AppHelper.getAndroidId(requireContext()), request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    DialogUtils.dismissProgressDialog();
                    int responseCode = response.code();
                    try {
                        if (responseCode == 200) {
                            RatingResponse ratingResponse = (RatingResponse) response.body();
                            int statusCode = ratingResponse.getStatusCode();
                            // On success, the totals, per-star counts and percentages go to
                            // FeedbackFragment as arguments, replacing this screen.
                            if (statusCode == 200) {  /////==================== Success ==================
                                Fragment fragment = new FeedbackFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("statusMessage", ratingResponse.getStatusMessage());
                                bundle.putDouble("totalAvgRating", ratingResponse.getTotalAvgRating());
                                bundle.putString("totalRating", ratingResponse.getTotalRating());
                                bundle.putString("totalProcessed", ratingResponse.getTotalProcessed());
                                bundle.putString("totalOneRating", ratingResponse.getTotalOneRating());
                                bundle.putString("totalTwoRating", ratingResponse.getTotalTwoRating());
                                bundle.putString("totalThreeRating", ratingResponse.getTotalThreeRating());
                                bundle.putString("totalFourRating", ratingResponse.getTotalFourRating());
                                bundle.putString("totalFiveRating", ratingResponse.getTotalFiveRating());

                                bundle.putDouble("OneRatingPercent", ratingResponse.getTotalOneRatingPercent());
                                bundle.putDouble("TwoRatingPercent", ratingResponse.getTotalTwoRatingPercent());
                                bundle.putDouble("ThreeRatingPercent", ratingResponse.getTotalThreeRatingPercent());
                                bundle.putDouble("FourRatingPercent", ratingResponse.getTotalFourRatingPercent());
                                bundle.putDouble("FiveRatingPercent", ratingResponse.getTotalFiveRatingPercent());

                                fragment.setArguments(bundle);
                                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.nav_host_fragment, fragment);
                                transaction.commit();
                            } else { /////============== Error ================
                                DialogUtils.showAlertDialog(context, ratingResponse.getStatusMessage());
                            }
                        } else if (responseCode == 429) {  //------------- Spike Limit
                            AppHelper.showApiError(context, response);
                        } else if (responseCode == 401) { //------------- Token Expired
                            // The 1 makes refreshLogin resubmit rather than reload options.
                            refreshLogin(1);
                        } else {
                            DialogUtils.showUnableAlertDialog(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    DialogUtils.dismissProgressDialog();

                    if (t instanceof SSLException) {
                        // The 1 makes a passing certificate check resubmit this rating.
                        retryAfterSslError(t.toString(), 1);
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries go through checkNetworkAndSubmit, so a retry still needs a connection.
     */
    public static void retrySubmit(RatingFeedbackFragment fragment) {
        fragment.checkNetworkAndSubmit();
    }
    /**
     * Fills two labels from helper text, and any failure is only logged.
     */
    public final void setUserInfo() {
        try{
            binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
            binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Facility codes depend on the role. A trucker sends the trucker code as one entry. The
     * warehouse role sends the stored string as one entry with all square brackets removed, so
     * "[W1]" becomes "W1" and "W1, W2" stays one entry. Other roles have the brackets removed, the
     * string split on commas and each part stripped, so "[A, B]" becomes ["A","B"]; an empty
     * string gives a single null entry.
     */
    public final List getFacilityCodes() {
        String facilityCode = null;
        List facilityCodes = new ArrayList();
        List codes = new ArrayList();
        if (userSession.getIdpRole().equalsIgnoreCase(requireContext().getString(R.string.role_trucker))) {
            facilityCode = userSession.getTruckerFacilityCode();
            facilityCodes.add(facilityCode);
        } else if (userSession.getIdpRole().equalsIgnoreCase(requireContext().getString(R.string.role_warehouse))) {
            facilityCode = userSession.getFacilityCodes();
            codes.add(facilityCode);
            facilityCode = Arrays.toString(codes.toArray()).replace("[", "").replace("]", "");
            facilityCodes.add(facilityCode);
        } else {
            if (!TextUtils.isEmpty(userSession.getFacilityCodes())) {
                codes.addAll(Arrays.asList(StringUtils.stripAll(userSession.getFacilityCodes().replace("[", "").replace("]", "").split(","))));
                facilityCodes.addAll(codes);
            } else {
                facilityCodes.add(facilityCode);
            }
        }
        return facilityCodes;
    }


}
