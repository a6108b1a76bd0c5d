/*
 * Handler subclass with no added behavior; pass a Looper to choose its thread.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {

  public MainHandler() {
  }

  public MainHandler(Looper looper) {
    super(looper);
  }
}
