package app.network.http.request;

/** Base of the OAuth request bodies; each subclass holds its own JSON fields. */
public class BaseRequestBody {
}
