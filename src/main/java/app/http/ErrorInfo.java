package app.http;

import com.google.gson.annotations.SerializedName;

/** The error an API call answered with: its message, as the server's error body carries it. */
public class ErrorInfo {

    @SerializedName("message")
    private String message;

    public ErrorInfo() {
    }

    public ErrorInfo(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
