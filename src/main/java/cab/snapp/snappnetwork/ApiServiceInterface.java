/*
 * Retrofit interface with one method per HTTP verb. Each method takes its URL as a parameter
 * instead of a fixed path, along with a header map. It returns the raw, unparsed response body, so
 * the caller reads the envelope itself.
 */
package cab.snapp.snappnetwork;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/** The raw HTTP calls that the request builders run: absolute URL, headers, JSON body. */
public interface ApiServiceInterface {

    @GET
    Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @PUT
    Call<ResponseBody> put(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @PATCH
    Call<ResponseBody> patch(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @DELETE
    Call<ResponseBody> delete(@Url String url, @HeaderMap Map<String, String> headers);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteWithBody(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);
}
