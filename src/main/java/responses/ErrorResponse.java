package responses;

/** The model of a response whose envelope carried an error. */
public class ErrorResponse extends SnappResponseModel {

    private final String message;

    public ErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
