/*
 * Remote call that passes the stored mock-mode flag to the connected client, then completes the
 * Void task with null.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import j.j.a.f.i.j.a0;

public final class SetMockModeOp implements RemoteCall {
  public final boolean enabled;

  public SetMockModeOp(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * setResult, unlike trySetResult, throws if the task is already complete.
   */
  @Override
  public final void accept(Object o, Object taskCompletionSource) throws RemoteException {
    ((a0) o).zzI(enabled);
    ((TaskCompletionSource) taskCompletionSource).setResult(null);
  }
}
