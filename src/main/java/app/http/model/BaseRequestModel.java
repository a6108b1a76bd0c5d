package app.http.model;

/** Base of the request bodies of the request builders; each subclass holds its own JSON fields. */
public class BaseRequestModel {
}
