/*
 * Opens the system dialer prefilled with a phone number. A null or empty number, no app to handle
 * the intent, or any thrown exception all end silently without starting anything.
 */
package app.ui.animation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class DialerUtils {
   public static final void callNumber(Context context, String number) {
      boolean resolvable = false;
      boolean empty;
      if (number != null && number.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         try {
            // ACTION_DIAL only shows the number in the dialer; the user still has to place the
            // call.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number));
            // Starting only when an activity resolves avoids launching an intent that no app
            // handles.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
               resolvable = true;
            }

            if (resolvable) {
               context.startActivity(intent);
            }
         } catch (Exception e) {
            // no dialer available
         }
      }

   }
}
