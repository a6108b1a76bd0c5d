/*
 * Unregistration step for a location callback: given the connected client and a task source, it
 * removes the listener held in holder and reports the outcome through a CompletionListener.
 * FusedLocationClient builds one per registration and hands the same object to the register call.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

import j.j.a.f.i.j.a0;

public final class ListenerRegistration extends UnregisterListenerCall {
  public final FusedLocationClient client;
  public final ListenerHolder<LocationCallback> holder;

  public ListenerRegistration(FusedLocationClient client,
      ListenerHolder<LocationCallback> holder) {
    this.client = client;
    this.holder = holder;
  }

  @Override
  public final void accept(Object o, Object taskCompletionSource) throws RemoteException {
    a0 locationClient = (a0) o;
    // When the inherited enabled flag is false, nothing is sent and the task is not touched.
    if (!enabled) {
      return;
    }
    CompletionListener listener = new CompletionListener((TaskCompletionSource<Void>) taskCompletionSource);
    try {
      ListenerHolder.ListenerKey<LocationCallback> listenerKey = holder.getListenerKey();
      // With no listener key, no removal request is sent.
      if (listenerKey != null) {
        locationClient.zzH(listenerKey, listener);
      }
    } catch (RuntimeException exception) {
      ((TaskCompletionSource) taskCompletionSource).trySetException(exception);
    }
  }
}
