/*
 * Exception carrying an error code and a message for chat network failures. fromNetworkThrowable
 * builds one from a Retrofit HttpException by reading its JSON error body, and gives code -1 to
 * anything it cannot read that way. The message starts empty and is filled from the body, from the
 * HTTP response, or from an ErrorInfo cause.
 */
package chat.messages;

import app.common.http.model.ErrorInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public final class NetworkException extends Throwable {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final Object cause;
    public final int errorCode;
    public String message;

    public static final class Companion {
        private Companion() {
        }

        // Reads the status code and message from the error body, falling back to the HTTP response.
        public final NetworkException fromNetworkThrowable(Throwable throwable) {
            NetworkException networkException;
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            try {
                Response<?> response = ((HttpException) throwable).response();
                Intrinsics.checkNotNull(response);
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                // Calling string() consumes the OkHttp error body, so the body cannot be read a
                // second time afterwards.
                JSONObject json = new JSONObject(errorBody.string());
                // Example: an HTTP 400 whose body is {"status":422} gets code 422, while a body
                // without status keeps code 400.
                if (json.has("status")) {
                    networkException = new NetworkException(throwable, json.getInt("status"));
                } else {
                    networkException = new NetworkException(throwable, response.code());
                }
                // The data.message value takes priority over the HTTP reason phrase; if neither is
                // present, the message stays as the constructor set it.
                if (json.has("data") && json.getJSONObject("data").has("message")) {
                    String string = json.getJSONObject("data").getString("message");
                    Intrinsics.checkNotNullExpressionValue(string, "json.getJSONObject(\"data\").getString(\"message\")");
                    networkException.message = string;
                } else if (response.message() != null) {
                    String message = response.message();
                    Intrinsics.checkNotNullExpressionValue(message, "networkError.message()");
                    networkException.message = message;
                }
            } catch (ClassCastException e) {
                // Reached for throwables that are not HttpException, for a missing response or
                // error body, or for a body that is not JSON. An exception thrown after the code
                // was set also discards that code and message, and the result is -1.
                networkException = new NetworkException(throwable, -1);
            } catch (NullPointerException e) {
                networkException = new NetworkException(throwable, -1);
            } catch (Exception e) {
                networkException = new NetworkException(throwable, -1);
            }
            return networkException;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public NetworkException(Object cause, int errorCode) {
        this.cause = cause;
        this.errorCode = errorCode;
        this.message = "";
        // Only an ErrorInfo cause supplies the starting message; any other cause leaves the
        // message empty.
        if (cause instanceof ErrorInfo) {
            String message = ((ErrorInfo) cause).getMessage();
            Intrinsics.checkNotNullExpressionValue(message, "error.message");
            this.message = message;
        }
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public NetworkException(Object cause, int errorCode, String message) {
        this(cause, errorCode);
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
}
