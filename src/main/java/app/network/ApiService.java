/*
 * Declares the Retrofit interface for the shipment backend, covering login, tokens, shipment lists
 * and history, pickup and delivery submission, images, signatures, documents, ratings,
 * configuration, version checks and language data. Retrofit turns each method into an HTTP request
 * whose JSON body and response are converted by the Gson converter installed in the provider.
 * Almost every call passes an authorization value and a client identifier as headers; the calls
 * made before a user is signed in take only the client identifier. Each method returns an
 * unstarted Call that runs once, through execute or enqueue.
 */
package app.network;

import com.wd.delivers.model.allShipments.AllShipments;
import com.wd.delivers.model.allShipments.PickupBodyRequest;
import com.wd.delivers.model.apptourModel.AppTourRequest;
import com.wd.delivers.model.apptourModel.AppTourResponse;
import com.wd.delivers.model.authModel.DSVLoginReq;
import com.wd.delivers.model.authModel.ForgotPassword;
import com.wd.delivers.model.authModel.IDPResponse;
import com.wd.delivers.model.authModel.MobileTokenRequest;
import com.wd.delivers.model.authModel.ResetPwdResponse;
import com.wd.delivers.model.authModel.SSORequest;
import com.wd.delivers.model.autoUpdate.AutoUpdateResponse;
import com.wd.delivers.model.autoUpdate.ShipmentAutoUpdate;
import com.wd.delivers.model.checkVersion.CheckVersionRequest;
import com.wd.delivers.model.checkVersion.CheckVersionResponse;
import com.wd.delivers.model.configResponse.ConfigFileRequest;
import com.wd.delivers.model.configResponse.OTMConfigResponse;
import com.wd.delivers.model.countryAPI.CountryPojo;
import com.wd.delivers.model.dashboard.DashboardModel;
import com.wd.delivers.model.dashboard.DashboardRequest;
import com.wd.delivers.model.documents.DocumentRequest;
import com.wd.delivers.model.documents.DocumentResponse;
import com.wd.delivers.model.erpModel.ErpStatusReq;
import com.wd.delivers.model.erpModel.ErpStatusRes;
import com.wd.delivers.model.erpModel.UpdateErpRes;
import com.wd.delivers.model.erpModel.UpdateErpStatus;
import com.wd.delivers.model.eventStatus.ReferencesModel;
import com.wd.delivers.model.eventStatus.ReferencesRequest;
import com.wd.delivers.model.facilityModel.FacilityBody;
import com.wd.delivers.model.facilityModel.FacilityRequest;
import com.wd.delivers.model.feedbackModel.FeedbackRequest;
import com.wd.delivers.model.feedbackModel.FeedbackResponse;
import com.wd.delivers.model.feedbackModel.RatingRequest;
import com.wd.delivers.model.feedbackModel.RatingResponse;
import com.wd.delivers.model.history.HistoryRequest;
import com.wd.delivers.model.history.ShipmentModel;
import com.wd.delivers.model.imageSignal.ImageSignal;
import com.wd.delivers.model.iotModel.IOTValidation;
import com.wd.delivers.model.iotModel.IotResponse;
import com.wd.delivers.model.iotModel.IotSubmitModel;
import com.wd.delivers.model.lang.AppLanguages;
import com.wd.delivers.model.lang.LanguageRequest;
import com.wd.delivers.model.lspModel.LSPSResponse;
import com.wd.delivers.model.shipment.ImageSuccess;
import com.wd.delivers.model.shipment.ShipmentSubmit;
import com.wd.delivers.model.shipment.ShipmentSubmitDelivery;
import com.wd.delivers.model.shipment.ShipmentSuccessMultiple;
import com.wd.delivers.model.sslPinning.CertificateRequest;
import com.wd.delivers.model.sslPinning.CertificateResPonse;
import com.wd.delivers.model.termsModel.HtmlPageResponse;
import com.wd.delivers.model.termsModel.LanguageModel;
import com.wd.delivers.model.updateHistoryEmail.HistoryEmailRequest;
import com.wd.delivers.model.updateHistoryEmail.HistoryEmailResponse;
import com.wd.delivers.model.updateSecurityDetails.GetSignRequest;
import com.wd.delivers.model.updateSecurityDetails.GetSignResponse;
import com.wd.delivers.model.updateSecurityDetails.UpdateSignRequest;
import com.wd.delivers.model.updateSecurityDetails.UpdateSignResponse;
import com.wd.delivers.model.versionHistory.AndroidVersion;
import com.wd.delivers.model.versionHistory.VersionRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {


    /**
     * Login takes only the client identifier header, because no token exists yet; the returned
     * response is the same type produced by the single sign-on and mobile token calls.
     */
    @POST("/api/v1/shipment/login")
    Call<IDPResponse> getDSVLogin(@Header("X-ClientId") String clientGUID, @Body DSVLoginReq body);

    /**
     * The authorization value is sent exactly as given, so the caller must include any scheme
     * prefix the server expects.
     */
    @POST("/api/v1/shipment/getdocuments")
    Call<DocumentResponse> getDocuments(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body DocumentRequest body);

    @GET
    Call<LSPSResponse> lspList(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Url String uRL);

    @POST("/api/v1/shipment/updateiotshipments")
    Call<IotResponse> iotSubmit(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body IotSubmitModel body);

    @POST("/api/v1/shipment/facilities")
    Call<FacilityBody> facilityList(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body FacilityRequest body);

    /**
     * Paths that begin with a slash resolve against the host of the base URL, replacing any path
     * the base URL itself carries.
     */
    @POST("/api/v1/shipment/shipmentshistory")
    Call<ShipmentModel> shipmentshistory(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body HistoryRequest body);

    @POST("/api/v1/shipment/updatehistoryemail")
    Call<HistoryEmailResponse> emailDocuments(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body HistoryEmailRequest body);

    @POST("/api/v1/shipment/dashboard")
    Call<DashboardModel> dashboard(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body DashboardRequest body);

    /**
     * Password reset, like login, sends only the client identifier header.
     */
    @POST("/api/v1/shipment/forgotpassword")
    Call<ResetPwdResponse> forgotPwd(@Header("X-ClientId") String clientGUID, @Body ForgotPassword body);

    /**
     * Delivery and pickup submissions post to an address supplied at call time instead of a fixed
     * path; they share the response type but differ in body type.
     */
    @POST
    Call<ShipmentSuccessMultiple> deliverySubmission(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Url String uRL, @Body ShipmentSubmitDelivery body);

    @POST
    Call<ShipmentSuccessMultiple> pickupSubmission(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Url String uRL, @Body ShipmentSubmit body);

    /**
     * Image upload is a separate call from the pickup and delivery submissions and has its own
     * response type.
     */
    @POST("/api/v1/shipment/shipmentimages")
    Call<ImageSuccess> imageSignal(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body ImageSignal body);

    @POST("/api/v1/shipment/apprating")
    Call<RatingResponse> apprating(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body RatingRequest body);

    @POST("/api/v1/shipment/WDConfigfiledownload")
    Call<OTMConfigResponse> getConfig(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body ConfigFileRequest body);

    @POST("/api/v1/shipment/submitshipments")
    Call<AllShipments> filterShipments(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body PickupBodyRequest body);

    @POST("/api/v1/shipment/checkiotnumber")
    Call<IotResponse> checkIOT(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body IOTValidation body);

    @POST("/api/v1/shipment/getsslcertificatedetails")
    Call<CertificateResPonse> sslCheck(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body CertificateRequest body);

    @POST("/api/v1/shipment/CheckVersion")
    Call<CheckVersionResponse> checkVersion(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body CheckVersionRequest body);

    /**
     * As with the service provider list, the country list is fetched from a caller-supplied
     * address.
     */
    @GET
    Call<CountryPojo> countryList(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Url String uRL);

    @POST("/api/v1/shipment/erpstatus")
    Call<ErpStatusRes> erpStatus(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body ErpStatusReq body);

    @POST("/api/v1/shipment/shipmentsautoupdate")
    Call<AutoUpdateResponse> shipmentAutoUpdate(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body ShipmentAutoUpdate body);

    /**
     * Logout sends no body, and the response is read as Object, so callers receive whatever
     * generic structure Gson builds from the JSON.
     */
    @POST("/api/v1/shipment/logout")
    Call<Object> logoutAPI(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID);

    /**
     * Single sign-on sends an authorization header even though it returns the same response type
     * as the password login.
     */
    @POST("/api/v1/shipment/ssologin")
    Call<IDPResponse> ssoLogin(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body SSORequest body);

    @POST("/api/v1/shipment/references")
    Call<ReferencesModel> references(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body ReferencesRequest body);

    @POST("/api/v1/shipment/getfeedbackdetails")
    Call<FeedbackResponse> feedbackAPI(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body FeedbackRequest body);

    @POST("/api/v1/shipment/updateerpstatus")
    Call<UpdateErpRes> erpUpdate(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body UpdateErpStatus body);

    /**
     * Reading and updating signatures are separate calls with their own request and response
     * types.
     */
    @POST("/api/v1/shipment/getshipmentsignatures")
    Call<GetSignResponse> getSigns(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body GetSignRequest body);

    @POST("/api/v1/shipment/updateshipmentsignatures")
    Call<UpdateSignResponse> updateSigns(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body UpdateSignRequest updateSignRequest);

    @POST("/api/v1/shipment/versionhistory")
    Call<AndroidVersion> versionhistory(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body VersionRequest body);

    /**
     * Terms and conditions and the language list can be fetched with only the client identifier,
     * before any token is available.
     */
    @POST("/api/v1/shipment/termsandconditions")
    Call<HtmlPageResponse> termsConditions(@Header("X-ClientId") String clientGUID, @Body LanguageModel body);

    /**
     * Mobile token exchange needs an existing authorization value and returns the same type as
     * login.
     */
    @POST("/api/v1/shipment/mobiletoken")
    Call<IDPResponse> mobileToken(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body MobileTokenRequest body);

    @POST("/api/v1/shipment/applanguages")
    Call<AppLanguages> languages(@Header("X-ClientId") String clientGUID, @Body LanguageRequest body);

    /**
     * The tour guide content is requested with the usual authorization and client headers.
     */
    @POST("/api/v1/shipment/gettourguide")
    Call<AppTourResponse> tourGuide(@Header("Authorization") String authToken, @Header("X-ClientId") String clientGUID, @Body AppTourRequest body);



}
