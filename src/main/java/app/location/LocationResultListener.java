/*
 * One-shot callback that completes a location task with the newest location from the first result
 * it receives, then unregisters itself from the client.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationResultListener extends LocationCallback {
  public final FusedLocationClient client;
  public final TaskCompletionSource<Location> task;

  public LocationResultListener(FusedLocationClient client,
      TaskCompletionSource<Location> task) {
    this.client = client;
    this.task = task;
  }

  @Override
  public final void onLocationResult(LocationResult result) {
    // trySetResult ignores any result that arrives after the task is already complete.
    task.trySetResult(result.getLastLocation());
    // Removing updates here keeps each request to a single result.
    client.removeLocationUpdates(this);
  }

  @Override
  public final void onLocationAvailability(LocationAvailability availability) {
    // Unused.
  }
}
