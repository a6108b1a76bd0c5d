/*
 * Abstract base that binds each call to LocationServices.API on a given GoogleApiClient;
 * subclasses produce the result type R.
 */
package app.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.location.LocationServices;

import j.j.a.f.i.j.a0;

public abstract class LocationApiCall<R extends Result> extends j.j.a.f.f.j.p.d_2<R, a0> {

  public LocationApiCall(GoogleApiClient api) {
    super(LocationServices.API, api);
  }
}
