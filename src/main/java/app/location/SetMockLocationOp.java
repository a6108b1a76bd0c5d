/*
 * Remote call that hands its stored Location to the connected client, then completes the Void task
 * with null.
 */
package app.location;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import j.j.a.f.i.j.a0;

public final class SetMockLocationOp implements RemoteCall {
  public final Location location;

  public SetMockLocationOp(Location location) {
    this.location = location;
  }

  /**
   * If the client call throws a RemoteException, it propagates and the task is not completed here.
   */
  @Override
  public final void accept(Object o, Object taskCompletionSource) throws RemoteException {
    ((a0) o).zzJ(location);
    ((TaskCompletionSource) taskCompletionSource).setResult(null);
  }
}
