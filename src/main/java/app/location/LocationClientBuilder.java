package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import j.j.a.f.i.j.a0;

/**
 * Client factory for LocationServices: the API framework calls buildClient when connecting, and it
 * returns an a0 built on the given context and looper.
 */
public final class LocationClientBuilder extends Api.AbstractClientBuilder<a0, Api.ApiOptions.NoOptions> {

  @Override
  public final a0 buildClient(Context context, Looper looper, ClientSettings settings,
      Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks connectionHandler,
      GoogleApiClient.OnConnectionFailedListener clientConnectionFailedListener) {
    // The framework's connection and failure callbacks are passed straight through, along with the
    // fixed "locationServices" label and the client settings.
    return new a0(context, looper, connectionHandler,
        clientConnectionFailedListener, "locationServices", settings);
  }
}
