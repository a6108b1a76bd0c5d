package app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.text.format.DateUtils;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import j.j.a.f.i.j.a0;
import j.j.a.f.i.j.c0;
import j.j.a.f.i.j.l0;

/**
 * Task-based client for LocationServices.API. ApiExceptionMapper turns failed statuses into task
 * exceptions.
 */
public class FusedLocationClient extends GoogleApi<Api.ApiOptions.NoOptions> {

  @RecentlyNonNull
  public static final String KEY_MOCK_LOCATION = "mockLocation";

  @RecentlyNonNull
  public static final String KEY_VERTICAL_ACCURACY = "verticalAccuracy";

  public FusedLocationClient(@RecentlyNonNull Activity activity) {
    super(activity, LocationServices.API, Api.ApiOptions.NO_OPTIONS,
        new ApiExceptionMapper());
  }

  public FusedLocationClient(@RecentlyNonNull Context context) {
    super(context, LocationServices.API, Api.ApiOptions.NO_OPTIONS,
        new ApiExceptionMapper());
  }

  /**
   * Removes all location updates for the specified {@link PendingIntent}.
   *
   * @param pendingIntent The PendingIntent used to request the location updates.
   * @return a {@link Task} that can be used to track when the request has
   *     succeeded or failed. On success, the result will be null.
   * @see #requestLocationUpdates(LocationRequest, PendingIntent)
   */
  @RecentlyNonNull
  public Task<Void> removeLocationUpdates(
      @RecentlyNonNull PendingIntent pendingIntent) {
    // Only the updates requested with a matching PendingIntent are removed.
    return doWrite(TaskApiCall
        .<a0, Void>builder()
        .run(new RemoveUpdatesOp(pendingIntent))
        .setMethodKey(2418)
        .build());
  }

  /**
   * Removes all location updates for the specified {@link LocationCallback}.
   *
   * @param callback Callback that is used to receive location updates.
   * @return a {@link Task} that can be used to track when the request has
   *     succeeded or failed.
   * @see #requestLocationUpdates(LocationRequest, LocationCallback, Looper)
   */
  @RecentlyNonNull
  public Task<Void> removeLocationUpdates(@RecentlyNonNull LocationCallback callback) {
    // The key is built from the callback and LocationCallback's simple name, the same pair
    // registerListener uses; if either side changes, removal no longer matches. A false unregister
    // result turns into a failed task.
    return TaskUtil.toVoidTaskThatFailsOnFalse(
        doUnregisterEventListener(ListenerHolders.createListenerKey(callback, LocationCallback.class.getSimpleName())));
  }

  /**
   * Requests location updates for the specified {@link LocationRequest}.
   *
   * @param request The request for location.
   * @param pendingIntent The PendingIntent that will be given the updates.
   * @return a {@link Task} that can be used to track when the request has
   *     succeeded or failed.
   * @see #removeLocationUpdates(PendingIntent)
   */
  @RecentlyNonNull
  public Task<Void> requestLocationUpdates(
      @RecentlyNonNull LocationRequest request,
      @RecentlyNonNull PendingIntent pendingIntent) {
    c0 locationRequestInternal = c0.zza(null, request);
    return doWrite(TaskApiCall
        .<a0, Void>builder()
        .run(new RequestUpdatesOp(this, locationRequestInternal, pendingIntent))
        .setMethodKey(2417)
        .build());
  }

  /**
   * Requests location updates for the specified {@link LocationRequest}, delivered to the
   * callback on the specified {@link Looper}.
   *
   * @param request The request for location.
   * @param callback The callback that will receive the updates.
   * @param looper The {@link Looper} for the location callbacks.
   * @return a {@link Task} that can be used to track when the request has
   *     succeeded or failed.
   * @see #removeLocationUpdates(LocationCallback)
   */
  @RecentlyNonNull
  public Task<Void> requestLocationUpdates(
      @RecentlyNonNull LocationRequest request,
      @RecentlyNonNull LocationCallback callback,
      @RecentlyNonNull Looper looper) {
    c0 locationRequestInternal = c0.zza(null, request);
    // No completion callback is passed here, and 2436 becomes the method key of this registration.
    return registerListener(locationRequestInternal, callback, looper, null, 2436);
  }

  /**
   * Here i becomes the method key, and completionCallback may be null. The holder tag must stay
   * LocationCallback's simple name so that removeLocationUpdates builds an equal key.
   */
  public final Task<Void> registerListener(c0 locationRequestInternal,
                                           LocationCallback callback,
                                           Looper looper,
                                           CompletionCallback completionCallback,
                                           int i) {
    ListenerHolder<LocationCallback> listenerHolder = ListenerHolders.createListenerHolder(callback,
        l0.zza(looper), LocationCallback.class.getSimpleName());
    // The same call object unregisters the listener and is handed to the register call.
    ListenerRegistration listenerRegistration = new ListenerRegistration(this, listenerHolder);

    RegisterLocationOp registrationMethod =
        new RegisterLocationOp(
            this, listenerRegistration
            , callback, completionCallback, locationRequestInternal, listenerHolder);

    // Register op, unregister call and holder are supplied together, so the framework can later
    // unregister this listener by its key.
    return doRegisterEventListener(
        RegistrationMethods.<a0, LocationCallback>builder()
            .register(registrationMethod)
            .unregister(listenerRegistration)
            .withHolder(listenerHolder)
            .setMethodKey(i)
            .build());
  }

  /**
   * Gets the last known location.
   *
   * @return a {@link Task} that can be used to track when the request has
   *     succeeded or failed.
   * @see #requestLocationUpdates(LocationRequest, PendingIntent)
   */
  @RecentlyNonNull
  public Task<Location> getLastLocation() {
    // The builder is raw here; the Location result comes from what LastLocationOp sets on the
    // task.
    TaskApiCall operationBuilder =
        TaskApiCall.builder()
            .run(new LastLocationOp(this))
            .setMethodKey(2414)
            .build();
    return doRead(operationBuilder);
  }

  @RecentlyNonNull
  public Task<LocationAvailability> getLocationAvailability() {
    // One shared op instance serves every call.
    return doRead(
        TaskApiCall.<a0, LocationAvailability>builder()
            .run(AvailabilityOp.INSTANCE)
            .setMethodKey(2416)
            .build());
  }

  @RecentlyNonNull
  public Task<Location> getCurrentLocation(
      int priority,
      @RecentlyNonNull CancellationToken cancellationTokenSource) {
    // The caller's priority is passed through. Intervals of 0 ask for a fix without waiting, and
    // expiry is 30 * 1000 = 30000 ms.
    LocationRequest request =
        LocationRequest.create().setPriority(priority).setInterval(0).setFastestInterval(0)
            // Allow 30 seconds for the location provider to return a location.
            .setExpirationDuration(30 * DateUtils.SECOND_IN_MILLIS);
    c0 locationRequestInternal = c0.zza(null, request);
    locationRequestInternal.zzd(true);
    // This receives 10 * 1000 = 10000 ms, a third of the 30000 ms expiry.
    locationRequestInternal.zzb(10 * DateUtils.SECOND_IN_MILLIS);
    CurrentLocationOp registrationMethod = new CurrentLocationOp(this, cancellationTokenSource, locationRequestInternal);
    // setFeatures makes this call depend on the connected service supporting GET_CURRENT_LOCATION.
    Task<Location> task = doRead(TaskApiCall.<a0, Location>builder()
            .run(registrationMethod)
            .setFeatures(LocationFeatures.GET_CURRENT_LOCATION)
            .setMethodKey(2415)
            .build());
    // Null is handled despite the annotation: the read task is then returned directly. With a
    // token, cancelling it cancels the returned task even while the read is still running, and the
    // continuation's own task is not kept.
    if (cancellationTokenSource != null) {
      // Hand the result out through a source bound to the cancellation token.
      TaskCompletionSource<Location> completionSource = new TaskCompletionSource<>(cancellationTokenSource);
      task.continueWithTask(new ContinuationOp(completionSource));
      return completionSource.getTask();
    }
    return task;
  }

  /**
   * Flushes any pending batched locations.
   *
   * @return a {@link Task} that can be used to track when the request has
   *     succeeded or failed.
   */
  @RecentlyNonNull
  public Task<Void> flushLocations() {
    // One shared op instance serves every call.
    return doWrite(
        TaskApiCall.<a0, Void>builder()
            .run(FlushOp.INSTANCE)
            .setMethodKey(2422)
            .build());
  }

  /**
   * Sets the mock mode.
   *
   * @param isMockMode Whether mock mode should be enabled.
   * @return a {@link Task} that can be used to track when the request has
   *     succeeded or failed. On success, the result will be null.
   */
  @RecentlyNonNull
  public Task<Void> setMockMode(boolean isMockMode) {
    return doWrite(
        TaskApiCall.<a0, Void>builder()
            .run(new SetMockModeOp(isMockMode))
            .setMethodKey(2420)
            .build());
  }

  /**
   * Sets a mock location.
   *
   * @param location The location to inject.
   * @return a {@link Task} that can be used to track when the request has
   *     succeeded or failed. On success, the result will be null.
   * @see #setMockMode(boolean)
   */
  @RecentlyNonNull
  public Task<Void> setMockLocation(@RecentlyNonNull Location location) {
    // The location is passed on unchecked; see setMockMode.
    return doWrite(
        TaskApiCall.<a0, Void>builder()
            .run(new SetMockLocationOp(location))
            .setMethodKey(2421)
            .build());
  }
}
