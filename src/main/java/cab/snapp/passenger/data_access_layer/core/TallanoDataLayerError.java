package cab.snapp.passenger.data_access_layer.core;

import app.deeplink.CrashReporter;

import app.common.http.model.ErrorInfo;

import retrofit2.HttpException;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * The throwable error that will return from any data layer request
 * */
public class TallanoDataLayerError extends Throwable {

    private Object error;
    private int errorCode;
    /**
     * Defaults to "" so getMessage returns an empty string rather than null unless a null message
     * is given explicitly.
     */
    private String message = "";


    public TallanoDataLayerError(Object error, int errorCode) {
        this.error = error;
        this.errorCode = errorCode;
        // Only ErrorInfo supplies a message here. Other error objects keep "".
        if (error instanceof ErrorInfo)
            this.message = ((ErrorInfo) error).getMessage();
    }


    public TallanoDataLayerError(Object error, int errorCode, String message) {
        this(error, errorCode);
        // An explicit message replaces any message taken from ErrorInfo.
        this.message = message;
    }


    public int getErrorCode() {
        return errorCode;
    }


    /**
     * try to find the correct message from the a given network exception.
     * if the {@code throwable} is not a subclass of {@link HttpException} then will return -1 as error code
     * and an empty string as error message.
     * */
    public static TallanoDataLayerError fromNetworkThrowable(Throwable throwable) {
        try {
            // Throws ClassCastException for non-HTTP throwables, handled below with code -1.
            Response<?> response = ((HttpException) throwable).response();
            // A missing error body throws NullPointerException, and a non-JSON body throws
            // JSONException. Both end in the -1 result below.
            JSONObject json = new JSONObject(response.errorBody().string());
            TallanoDataLayerError error;
            // The body's "status" wins over the HTTP code. For example, HTTP 400 with
            // {"status":1012} gives error code 1012.
            if (json.has("status"))
                error = new TallanoDataLayerError(throwable, json.getInt("status"));
            else
                error = new TallanoDataLayerError(throwable, response.code());
            // Message priority is data.message, then the HTTP reason phrase. If neither is present
            // it stays "".
            if (json.has("data") && json.getJSONObject("data").has("message")) {
                error.message = json.getJSONObject("data").getString("message");
            } else if (response.message() != null) {
                error.message = response.message();
            }
            return error;
        } catch (ClassCastException e) {
            // Every failure is logged as nonfatal and yields code -1 with an empty message. The
            // three handlers behave the same.
            CrashReporter.getInstance().logNonfatalException(e);
            return new TallanoDataLayerError(throwable, -1);
        } catch (NullPointerException e) {
            CrashReporter.getInstance().logNonfatalException(e);
            return new TallanoDataLayerError(throwable, -1);
        } catch (Exception e) {
            CrashReporter.getInstance().logNonfatalException(e);
            return new TallanoDataLayerError(throwable, -1);
        }
    }


    @Override
    public String getMessage() {
        // Throwable's own detail message is never set by these constructors, so this field is the
        // only message source.
        return message;
    }
}
