package cab.snapp.passenger.data_access_layer.core;

import android.provider.Settings;

import app.account.TallanoAccountManager;
import app.deeplink.ReportManagerHelper;

import cab.snapp.passenger.data.cab.price.model.CabPriceRequestDTO;
import cab.snapp.passenger.data.cab.price.model.CabPriceResponseDTO;
import cab.snapp.passenger.data.cab.price.model.CabServiceTypesResponseDTO;
import cab.snapp.passenger.data.models.Profile;
import cab.snapp.passenger.data_access_layer.network.NetworkHeaderConfigurator;
import cab.snapp.passenger.data_access_layer.network.requests.CreditRequest;
import cab.snapp.passenger.data_access_layer.network.requests.SaveFavoriteRequest;
import cab.snapp.passenger.data_access_layer.network.requests.oauth.RecoverAccountRequest;
import cab.snapp.passenger.data_access_layer.network.requests.oauth.SignupProfileRequest;
import cab.snapp.passenger.data_access_layer.network.requests.oauth.TryToGetOtpRequest;
import cab.snapp.passenger.data_access_layer.network.requests.oauth.VerifyRecoverAccountRequest;
import cab.snapp.passenger.data_access_layer.network.requests.VerifyCellphoneRequest;
import cab.snapp.passenger.data_access_layer.network.responses.oauth.GrantResponseModel;
import cab.snapp.passenger.data_access_layer.network.responses.oauth.TryToGetOtpResponse;
import cab.snapp.passenger.data_access_layer.network.requests.RideRequest;
import cab.snapp.passenger.data_access_layer.network.responses.AcknowledgeFirstRideResponse;
import cab.snapp.passenger.data_access_layer.network.responses.CancelRideRequestResponse;
import cab.snapp.passenger.data_access_layer.network.responses.GifResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RefreshRideResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RidePaymentStatusResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RideResponse;
import cab.tallano.core.data.model.requests.oauth.OAuthLoginWithPhoneToken;
import cab.snapp.passenger.data_access_layer.network.responses.CreditResponse;
import cab.snapp.passenger.data_access_layer.network.responses.GeneralVoucherResponse;
import cab.snapp.passenger.data_access_layer.network.responses.VoucherCountResponse;
import cab.snapp.passenger.data_access_layer.network.responses.FavoriteResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RemoveFavoriteResponse;
import cab.snapp.passenger.data_access_layer.network.responses.SaveFavoriteResponse;
import cab.tallano.passenger.data_access_layer.network.requests.EditFavoriteRequest;
import cab.snapp.passenger.data_access_layer.network.responses.ProfileResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RegisterEmailResponse;
import cab.snapp.passenger.data_access_layer.network.responses.SettingsResponse;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;
import cab.tallano.passenger.data.cab.price.model.CabServiceTypesRequestDTO;
import cab.tallano.passenger.data_access_layer.network.NetworkModules;
import cab.tallano.passenger.data_access_layer.network.requests.PinRequest;
import cab.tallano.passenger.data_access_layer.network.responses.PinResponse;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * The main API's data layer: each method is one endpoint, run on the NetworkModules' base module
 * (with the account's access token) as an observable that delivers on the main thread.
 */
public class TallanoDataLayer extends AbsDataLayer {

    public final TallanoAccountManager accountManager;
    public final ReportManagerHelper reportManagerHelper;
    public final NetworkModules networkModules;

    public TallanoDataLayer(TallanoAccountManager accountManager, ReportManagerHelper reportManagerHelper,
                            NetworkModules networkModules) {
        this.accountManager = accountManager;
        this.reportManagerHelper = reportManagerHelper;
        this.networkModules = networkModules;
    }

    /** Sends the ride request; the answer carries the new ride's id. */
    public Observable<RideResponse> requestRide(RideRequest rideRequest) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/ride", RideResponse.class).setPostBody(rideRequest));
    }

    /** The passenger's current ride, the one in progress, and the one waiting for a rating. */
    public Observable<RefreshRideResponse> refreshRideData() {
        return createNetworkObservable(networkModules.getBaseInstance().GET("v2/passenger/ride", RefreshRideResponse.class));
    }

    /** Cancels the request while it still waits for a driver. */
    public Observable<CancelRideRequestResponse> cancelRideRequest(String rideId) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .PATCH("v2/passenger/ride/" + rideId + "/cancel/waiting", CancelRideRequestResponse.class));
    }

    /** Cancels the ride after a driver accepted it. */
    public Observable<SnappNetworkResponseModel> cancelRide(String rideId) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .PATCH("v2/passenger/ride/" + rideId + "/cancel/inride", SnappNetworkResponseModel.class));
    }

    /** Applies a voucher to the ride in progress; the answer holds the ride's new price. */
    public Observable<cab.snapp.passenger.data_access_layer.network.responses.RideVoucherResponse> applyRideVoucher(String rideId, String voucher) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/ride/" + rideId + "/voucher",
                        cab.snapp.passenger.data_access_layer.network.responses.RideVoucherResponse.class)
                .setPostBody(java.util.Collections.singletonMap("voucher", voucher)));
    }

    /** The receipt of the ride in progress, to pay it in the ride. */
    public Observable<cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse> getRideReceipt(String rideId) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .GET("v2/passenger/ride/" + rideId + "/receipt",
                        cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse.class));
    }

    /** Tells the server the passenger's first ride was seen. */
    public Observable<AcknowledgeFirstRideResponse> acknowledgeFirstRide() {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/stats/adjust/first-ride", AcknowledgeFirstRideResponse.class));
    }

    /** The ride's price with a new destination (a preview: nothing changes yet). */
    public Observable<cab.snapp.passenger.data_access_layer.network.responses.ChangeDestinationPriceResponse> getChangeDestinationPrice(
            String rideId, cab.tallano.passenger.data_access_layer.network.requests.ChangeDestinationPriceRequest request) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/ride/" + rideId + "/change-destination/price/true",
                        cab.snapp.passenger.data_access_layer.network.responses.ChangeDestinationPriceResponse.class).setPostBody(request));
    }

    /** Whether the ride's destination may change now (not while a change waits for the driver). */
    public Observable<SnappNetworkResponseModel> validateChangeDestination() {
        return createNetworkObservable(networkModules.getBaseInstance()
                .GET("v2/passenger/ride/change-destination/validate", SnappNetworkResponseModel.class));
    }

    /** Asks the driver to take the ride to the new destination at the priced fare. */
    public Observable<cab.snapp.passenger.data_access_layer.network.responses.ChangeDestinationPriceResponse> submitChangeDestination(
            String rideId, cab.tallano.passenger.data_access_layer.network.requests.ChangeDestinationPriceRequest request) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/ride/" + rideId + "/change-destination/price/false",
                        cab.snapp.passenger.data_access_layer.network.responses.ChangeDestinationPriceResponse.class).setPostBody(request));
    }

    /** Whether the passenger's credit covers the ride, or it is paid in cash. */
    public Observable<RidePaymentStatusResponse> getRidePaymentStatus(String rideId) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .GET("v2/passenger/ride/" + rideId + "/payment-status", RidePaymentStatusResponse.class));
    }

    /** Moves the AP wallet's credit into the passenger's credit to cover the ride. */
    public Observable<cab.snapp.passenger.data_access_layer.network.responses.TransferCreditResponse> transferCredit(String rideId) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/ap/transfer-credit", cab.snapp.passenger.data_access_layer.network.responses.TransferCreditResponse.class)
                .setPostBody(new cab.snapp.passenger.data_access_layer.network.requests.RidePaymentRequest(rideId, false)));
    }

    /** Starts linking an AP wallet: the page that continues it. */
    public Observable<cab.snapp.passenger.data_access_layer.network.responses.ApWalletRegistrationResponse> registerApWallet() {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/ap/register", cab.snapp.passenger.data_access_layer.network.responses.ApWalletRegistrationResponse.class));
    }

    /** Pays what is left of the ride online: the gateway page to open. */
    public Observable<cab.snapp.passenger.data_access_layer.network.responses.OnlinePaymentResponse> payRideOnline(String rideId, boolean donate) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/finance/inride/payment", cab.snapp.passenger.data_access_layer.network.responses.OnlinePaymentResponse.class)
                .setPostBody(new cab.snapp.passenger.data_access_layer.network.requests.RidePaymentRequest(rideId, donate)));
    }

    /** Tops the credit up at the payment gateway: the gateway page to open. */
    public Observable<cab.snapp.passenger.data_access_layer.network.responses.OnlinePaymentResponse> topUpCredit(long amount) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/finance/online-payment", cab.snapp.passenger.data_access_layer.network.responses.OnlinePaymentResponse.class)
                .setPostBody(new payment.GatewayPaymentRequest(amount, cab.tallano.payment.api.data.model.paymentManagement.BalanceRequest.Place.JEK_TOPUP.getValue())));
    }

    /** Adds a card code's (gift card's) amount to the credit. */
    public Observable<SnappNetworkResponseModel> redeemTallanoCard(String code) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .PUT("v2/passenger/finance/voucher", SnappNetworkResponseModel.class)
                .setPostBody(new cab.tallano.core.data.model.requests.VoucherRequest(code)));
    }

    /** The animation shown while the request waits for a driver, per city. */
    public Observable<GifResponse> getCityWiseGif() {
        return createNetworkObservable(networkModules.getBaseInstance().GET("v2/passenger/gif", GifResponse.class));
    }

    /** The passenger's server-side settings. */
    public Observable<SettingsResponse> getSettings() {
        return createNetworkObservable(networkModules.getBaseInstance().GET("v2/passenger/settings", SettingsResponse.class));
    }

    /** Sets one server-side setting, e.g. ("passenger_ride_sms", "1"). */
    public Observable<SnappNetworkResponseModel> changeSetting(String key, String value) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .PATCH("v2/passenger/settings/" + key + "/" + value, SnappNetworkResponseModel.class));
    }

    /** The passenger's saved places, with the frequent points. */
    public Observable<FavoriteResponse> getFavorites() {
        return createNetworkObservable(networkModules.getBaseInstance()
                .GET("v2/passenger/place?frequents=1", FavoriteResponse.class));
    }

    /** Saves a place; the answer holds its new id. */
    public Observable<SaveFavoriteResponse> saveFavorite(String lat, String lng, String name, String detailAddress) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .PUT("v2/passenger/place", SaveFavoriteResponse.class)
                .setPostBody(new SaveFavoriteRequest(lat, lng, name, detailAddress)));
    }

    /** Renames a saved place and sets its detail text. */
    public Observable<SnappNetworkResponseModel> editFavorite(int placeId, String name, String detailAddress) {
        EditFavoriteRequest request = new EditFavoriteRequest();
        request.setName(name);
        request.setDetailedAddress(detailAddress);
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/place/" + placeId, SnappNetworkResponseModel.class).setPostBody(request));
    }

    /** Deletes a saved place. */
    public Observable<RemoveFavoriteResponse> removeFavorite(int placeId) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .DELETE("v2/passenger/place/" + placeId, RemoveFavoriteResponse.class));
    }

    /** The passenger's profile. */
    public Observable<ProfileResponse> getProfile() {
        return createNetworkObservable(networkModules.getBaseInstance().GET("v2/passenger/profile", ProfileResponse.class));
    }

    /** Saves the profile changes. */
    public Observable<SnappNetworkResponseModel> updateProfile(Profile profile) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .PUT("v2/passenger/profile", SnappNetworkResponseModel.class).setPostBody(profile));
    }

    /** Sets the passenger's email; the server sends it a verification mail. */
    public Observable<RegisterEmailResponse> sendRegisterationEmail(String email) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/change/email", RegisterEmailResponse.class)
                .setPostBody(Collections.singletonMap("email", email)));
    }

    /** Asks the server to send the verification mail again, to the email it holds. */
    public Observable<RegisterEmailResponse> resendRegistrationEmail() {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/change/email/resend", RegisterEmailResponse.class));
    }

    /** Asks the server to send a one-time sign-in code to the phone number. */
    public Observable<TryToGetOtpResponse> tryToGetOtp(String phoneNumber) {
        TryToGetOtpRequest request = new TryToGetOtpRequest();
        request.setPhoneNumber(phoneNumber);
        request.setDeviceId(deviceId());
        return createNetworkObservable(networkModules.getOAuthInstance()
                .POST("v3/mutotp", TryToGetOtpResponse.class).setPostBody(request));
    }

    /** Signs in with the one-time code; the grant tells whether sign-up or a second step follows. */
    public Observable<GrantResponseModel> verifyOtp(String phoneNumber, String code) {
        OAuthLoginWithPhoneToken request = new OAuthLoginWithPhoneToken(phoneNumber, code, deviceId());
        request.setClientId(NetworkHeaderConfigurator.getClientId());
        request.setClientSecret(NetworkHeaderConfigurator.getClientSecret());
        return createNetworkObservable(networkModules.getOAuthInstance()
                .POST("v3/mutotp/auth", GrantResponseModel.class).setPostBody(request));
    }

    /**
     * Completes the sign-up of a new passenger with the email and name; sent with the temporary
     * grant of the code sign-in, it answers with the passenger's own grant.
     */
    public Observable<GrantResponseModel> sendSignupProfileData(String email, String fullName) {
        SignupProfileRequest request = new SignupProfileRequest();
        request.setEmail(email);
        request.setFullname(fullName);
        return createNetworkObservable(networkModules.getOAuthInstance()
                .POST("v2/signup/otp", GrantResponseModel.class).setPostBody(request));
    }

    /** Asks the server to start recovering the account registered with the email. */
    public Observable<SnappNetworkResponseModel> recoverAccount(String email) {
        RecoverAccountRequest request = new RecoverAccountRequest();
        request.setEmail(email);
        return createNetworkObservable(networkModules.getOAuthInstance()
                .POST("v2/signup/recovery", SnappNetworkResponseModel.class).setPostBody(request));
    }

    /**
     * Confirms the recovery with the code sent to the account's email; sent with the temporary
     * grant of the code sign-in, it answers with the recovered account's grant.
     */
    public Observable<GrantResponseModel> verifyRecoverAccount(String code) {
        return createNetworkObservable(networkModules.getOAuthInstance()
                .PATCH("v2/signup/recover", GrantResponseModel.class).setPostBody(new VerifyRecoverAccountRequest(code)));
    }

    /** The second step of a sign-in: the code sent to the account's email, for the same phone number. */
    public Observable<GrantResponseModel> verifyTwoStepAuthentication(String phoneNumber, String code) {
        return verifyOtp(phoneNumber, code);
    }

    /** Sends a code to the signed-in passenger's new phone number; true once it was sent. */
    public Observable<Boolean> requestCellphoneChange(String cellphone) {
        TryToGetOtpRequest request = new TryToGetOtpRequest();
        request.setPhoneNumber(cellphone);
        request.setDeviceId(deviceId());
        return createNetworkObservable(networkModules.getBaseInstance()
                .PUT("v2/passenger/cellphone", SnappNetworkResponseModel.class).setPostBody(request))
                .map(response -> true);
    }

    /** Verifies the new phone number with the code sent to it; true once it is the passenger's number. */
    public Observable<Boolean> verifyCellphone(String cellphone, String code) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/cellphone/verify", SnappNetworkResponseModel.class)
                .setPostBody(new VerifyCellphoneRequest(cellphone, code)))
                .map(response -> true);
    }

    private String deviceId() {
        return Settings.Secure.getString(accountManager.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The passenger's credit, for the screen that asks. */
    public Observable<CreditResponse> getCredit(CreditRequest.PLACE place) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/credit", CreditResponse.class).setPostBody(new CreditRequest(place)));
    }

    /** The passenger's credit transactions. */
    public Observable<cab.tallano.passenger.data_access_layer.network.responses.CreditHistoryResponse> getCreditHistory() {
        return createNetworkObservable(networkModules.getBaseInstance()
                .GET("v2/passenger/finance/history", cab.tallano.passenger.data_access_layer.network.responses.CreditHistoryResponse.class));
    }

    /** The passenger's inbox. */
    public Observable<cab.tallano.passenger.data_access_layer.network.responses.MessagesResponse> getMessages() {
        return createNetworkObservable(networkModules.getBaseInstance()
                .GET("v2/passenger/messages", cab.tallano.passenger.data_access_layer.network.responses.MessagesResponse.class));
    }

    /** Asks for a mail to set a new password for the account of [email]. */
    public Observable<SnappNetworkResponseModel> requestForgotPassword(String email) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/forgot-password", SnappNetworkResponseModel.class)
                .setPostBody(Collections.singletonMap("email", email)));
    }

    /** The passenger's latest finished ride (none when there is none). */
    public Observable<cab.snapp.passenger.data.models.RideHistoryInfo> getLatestRide() {
        return createNetworkObservable(networkModules.getBaseInstance()
                .GET("v2/passenger/ride/history?page=1", cab.tallano.passenger.data_access_layer.network.responses.RecentRidesResponse.class))
                .flatMap(page -> page.getRides() == null ? Observable.empty() : Observable.fromIterable(page.getRides()).take(1));
    }

    /** A ticket about a ride: the passenger's text. */
    public Observable<SnappNetworkResponseModel> sendTicket(String rideId, String description) {
        java.util.Map<String, Object> body = new java.util.LinkedHashMap<>();
        body.put("ride_id", rideId);
        body.put("description", description);
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/tickets", SnappNetworkResponseModel.class).setPostBody(body));
    }

    /** Sets the passenger's accessibility needs (ImpairmentType values). */
    public Observable<SnappNetworkResponseModel> updateImpairments(java.util.List<String> impairments) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .PUT("v2/passenger/options", SnappNetworkResponseModel.class)
                .setPostBody(Collections.singletonMap("impairment", impairments)));
    }

    /** The app's about text. */
    public Observable<cab.snapp.passenger.data_access_layer.network.responses.AboutUsResponse> getAboutUsContent() {
        return createNetworkObservable(networkModules.getBaseInstance().GET("v2/passenger/about",
                cab.snapp.passenger.data_access_layer.network.responses.AboutUsResponse.class));
    }

    /** The reasons a passenger can give for a rating, positive and negative. */
    public Observable<cab.snapp.passenger.data_access_layer.network.responses.RideRatingReasonsResponse> getRatingReasons() {
        return createNetworkObservable(networkModules.getBaseInstance().GET("v2/passenger/rating-reasons",
                cab.snapp.passenger.data_access_layer.network.responses.RideRatingReasonsResponse.class));
    }

    /** Rates a finished ride: its stars, the codes of the reasons chosen and a comment. */
    public Observable<SnappNetworkResponseModel> rateRide(String rideId, int rate, java.util.List<Integer> reasons, String comment) {
        java.util.Map<String, Object> body = new java.util.LinkedHashMap<>();
        body.put("rate", rate);
        body.put("reasons", reasons);
        body.put("comment", comment);
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/ride/" + rideId + "/rate", SnappNetworkResponseModel.class).setPostBody(body));
    }

    /** One page of the passenger's vouchers, rewards, discounts and compounds. */
    public Observable<GeneralVoucherResponse> getVouchers(int page) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .GET("v2/passenger/user/voucher?page=" + page, GeneralVoucherResponse.class));
    }

    /** How many of the passenger's vouchers (and rewards, discounts, compounds) are unseen. */
    public Observable<VoucherCountResponse> getVoucherCount() {
        return createNetworkObservable(networkModules.getBaseInstance()
                .GET("v2/passenger/user/voucher/unseen", VoucherCountResponse.class));
    }

    /** The formatted address (and, when asked, the vehicles) at the map's pin. */
    public Observable<PinResponse> getPin(PinRequest request) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/pin", PinResponse.class).setPostBody(request));
    }

    /** Reports the device's advertising id for the passenger's fingerprint. */
    public Observable<SnappNetworkResponseModel> sendFingerPrint(String adId) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .PATCH("v2/passenger/fingerprint/" + adId, SnappNetworkResponseModel.class));
    }

    /** The service-type categories offered on the route of the request's points. */
    public Observable<CabServiceTypesResponseDTO> fetchCabServiceTypeCategories(CabServiceTypesRequestDTO request) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/service-types", CabServiceTypesResponseDTO.class).setPostBody(request));
    }

    /**
     * The prices of the request's service types; given up after timeOut seconds, and tried
     * priceTrial times in all.
     */
    public Observable<CabPriceResponseDTO> fetchCabServiceTypeCategoryPrice(CabPriceRequestDTO request, int timeOut,
                                                                         int priceTrial) {
        return createNetworkObservable(networkModules.getBaseInstance()
                .POST("v2/passenger/price", CabPriceResponseDTO.class).setPostBody(request))
                .timeout(timeOut, TimeUnit.SECONDS)
                .retry(Math.max(0, priceTrial - 1));
    }

    @Override
    public <T> void onDataSourceEmit(int identifier, T data) {
    }

    @Override
    public void onDataSourceError(int identifier, Throwable error) {
    }
}
