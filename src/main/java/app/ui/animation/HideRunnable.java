/*
 * A Runnable that sets the stored view to GONE when it runs.
 */
package app.ui.animation;

import android.view.View;

public final class HideRunnable implements Runnable {
   public final View view;

   public HideRunnable(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      view.setVisibility(View.GONE);
   }
}
