package app.http;

import java.io.IOException;

import retrofit2.Response;

/** One HTTP call that is run synchronously on the caller's thread. */
public interface CallRequest<T> {
    Response<T> execute() throws IOException;
}
