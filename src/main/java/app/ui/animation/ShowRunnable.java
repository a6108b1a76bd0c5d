/*
 * A Runnable that sets the stored view to VISIBLE when it runs.
 */
package app.ui.animation;

import android.view.View;

public final class ShowRunnable implements Runnable {
   public final View view;

   public ShowRunnable(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      view.setVisibility(View.VISIBLE);
   }
}
