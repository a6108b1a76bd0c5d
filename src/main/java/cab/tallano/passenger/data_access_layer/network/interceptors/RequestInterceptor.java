package cab.tallano.passenger.data_access_layer.network.interceptors;

import app.core.account.UserAccountManager;
import app.deeplink.ReportManagerHelper;

import cab.snapp.passenger.data_access_layer.network.NetworkHeaderConfigurator;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * First interceptor of the REST clients: adds the public headers a request lacks and, when the
 * passenger is signed in and the request carries no Authorization, the bearer access token.
 */
public class RequestInterceptor implements Interceptor {

    public final ReportManagerHelper reportManagerHelper;
    public final UserAccountManager accountManager;

    public RequestInterceptor(ReportManagerHelper reportManagerHelper, UserAccountManager accountManager) {
        this.reportManagerHelper = reportManagerHelper;
        this.accountManager = accountManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> header : NetworkHeaderConfigurator.getPublicHeaders().entrySet()) {
            if (request.header(header.getKey()) == null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        String token = accountManager.getAuthToken();
        if (request.header("Authorization") == null && token != null && !token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }
        return chain.proceed(builder.build());
    }
}
