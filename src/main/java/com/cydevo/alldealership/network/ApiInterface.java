/*
 * Declares the Retrofit calls by their answer types only: each method takes the whole URL through
 * @Url, so an absolute URL replaces the base URL, and returns a Call that is not yet sent. Callers
 * hand the Call to ApiRequest.execute, which enqueues it and reports the parsed body on the main
 * thread; UpdateChecker does this with checkForUpdates.
 */
package com.cydevo.alldealership.network;

import com.cydevo.alldealership.model.MakePaymentModel;
import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.VinData;
import com.cydevo.alldealership.modelapi.CheckUpdateResponse;
import com.cydevo.alldealership.modelapi.EvListResponse;
import com.cydevo.alldealership.modelapi.FileResponse;
import com.cydevo.alldealership.modelapi.GasStationResponse;
import com.cydevo.alldealership.modelapi.AlertsResponse;
import com.cydevo.alldealership.modelapi.GeoFenceResponse;
import com.cydevo.alldealership.modelapi.GetPointsResponse;
import com.cydevo.alldealership.modelapi.GolfBannerDataResponse;
import com.cydevo.alldealership.modelapi.InboxResponse;
import com.cydevo.alldealership.modelapi.MakeModelResponse;
import com.cydevo.alldealership.modelapi.ManageAlertsResponse;
import com.cydevo.alldealership.modelapi.OtpResponse;
import com.cydevo.alldealership.modelapi.RegistrationResponse;
import com.cydevo.alldealership.modelapi.SearchCarResponse;
import com.cydevo.alldealership.modelapi.SignInResponse;
import com.cydevo.alldealership.modelapi.SubmitResponse;
import com.cydevo.alldealership.modelapi.ServiceHistoryResponse;
import com.cydevo.alldealership.modelapi.SocialMediaResponse;
import com.cydevo.alldealership.modelapi.ShareTripResponse;
import com.cydevo.alldealership.modelapi.TripHistoryResponse;
import com.cydevo.alldealership.modelapi.VehicleStatusResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The server's calls. Each screen builds the full URL, query included, and reads the answer as
 * the class given here.
 */
public interface ApiInterface {

    @GET
    Call<GolfBannerDataResponse> fetchGolfBannerData(@Url String url);

    @GET
    Call<InboxResponse> getMenuPreferredDealers(@Url String url);

    /**
     * getPaymentUser and postMakePayment both parse into MakePaymentModel, so one model serves the
     * read and the submit.
     */
    @GET
    Call<MakePaymentModel> getPaymentUser(@Url String url);

    /**
     * Form-encoded: each map entry is sent URL-encoded as a body field, and Retrofit rejects a
     * null key or value in the map when it builds the request.
     */
    @FormUrlEncoded
    @POST
    Call<MakePaymentModel> postMakePayment(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * Sign-in and mySetPassword share SignInResponse, so a screen can read both answers the same
     * way.
     */
    @GET
    Call<SignInResponse> myCarSignIn(@Url String url);

    @GET
    Call<RegistrationResponse> myCarSignUp(@Url String url);

    @GET
    Call<GetPointsResponse> myLoyaltyPoints(@Url String url);

    /**
     * These two answers use ResponseModel, so callers read Status, Message and ResponseType from
     * them.
     */
    @GET
    Call<ResponseModel> myCarForgotPassword(@Url String url);

    @GET
    Call<ResponseModel> myCarChangePassword(@Url String url);

    @GET
    Call<OtpResponse> myOtp(@Url String url);

    @GET
    Call<SignInResponse> mySetPassword(@Url String url);

    /**
     * Parses to VinData, whose Status is 1 when the VIN was decoded.
     */
    @GET
    Call<VinData> fetchVinInfo(@Url String url);

    @GET
    Call<MakeModelResponse> myCarMakeModel(@Url String url);

    @GET
    Call<ManageAlertsResponse> manageAlertInfo(@Url String url);

    /**
     * Setting and cancelling both parse into GeoFenceResponse.
     */
    @GET
    Call<GeoFenceResponse> setGeoFenceInfo(@Url String url);

    @GET
    Call<GeoFenceResponse> cancelGeoFenceInfo(@Url String url);

    @GET
    Call<TripHistoryResponse> myTripHistory(@Url String url);

    @GET
    Call<VehicleStatusResponse> myVehicleStatus(@Url String url);

    /**
     * UpdateChecker calls this with the version.json URL, and the answer reaches its listener as
     * CHECK_FOR_UPDATES.
     */
    @GET
    Call<CheckUpdateResponse> checkForUpdates(@Url String url);

    /**
     * Shares InboxResponse with getMenuPreferredDealers.
     */
    @GET
    Call<InboxResponse> getInbox(@Url String url);

    @GET
    Call<SearchCarResponse> myCarSearchResult(@Url String url);

    /**
     * The contact and accident forms both answer with SubmitResponse; their fields are sent as in
     * postMakePayment.
     */
    @FormUrlEncoded
    @POST
    Call<SubmitResponse> postContactForm(@Url String url, @FieldMap Map<String, String> fields);

    @GET
    Call<GasStationResponse> fetchGasStations(@Url String url);

    @GET
    Call<EvListResponse> fetchEvList(@Url String url);

    @GET
    Call<ServiceHistoryResponse> fetchServiceHistory(@Url String url);

    @GET
    Call<SocialMediaResponse> fetchSocialMedia(@Url String url);

    @GET
    Call<FileResponse> deleteDocument(@Url String url);

    // A document's file, read as raw bytes.
    @GET
    Call<ResponseBody> getFile(@Url String url);

    @GET
    Call<AlertsResponse> myVehicleAlerts(@Url String url);

    @GET
    Call<ShareTripResponse> shareTrip(@Url String url);

    @FormUrlEncoded
    @POST
    Call<SubmitResponse> postAccidentReport(@Url String url, @FieldMap Map<String, String> fields);
}
