package app.common.http.model;

/** The error an API call failed with, carrying the server's message. */
public class ErrorInfo extends RuntimeException {

    public ErrorInfo(String message) {
        super(message);
    }
}
