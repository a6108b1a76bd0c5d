/*
 * Reports whether the device has a usable active network. Below API 23 it uses NetworkInfo, and
 * from API 23 on it reads NetworkCapabilities. isUserConnectedToNetwork gets the
 * ConnectivityManager and checks ACCESS_NETWORK_STATE before passing the manager to isConnected.
 */
package app.ui.animation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkUtils {
   public static final boolean isConnected(ConnectivityManager manager) {
      // getActiveNetwork does not exist below API 23. There, having no active NetworkInfo counts
      // as disconnected.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
         NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
         return activeNetworkInfo == null ? false : activeNetworkInfo.isConnected();
      } else if (manager.getActiveNetwork() != null) {
         // getActiveNetwork is called a second time here. If the capabilities come back null, the
         // method falls through to false.
         NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
         if (capabilities != null) {
            // Without a VPN transport the internet capability alone decides
            if (!capabilities.hasTransport(4)) {
               return capabilities.hasCapability(12);
            } else if (capabilities.hasCapability(12)) {
               // With transport 4 present, capability 12 alone is enough.
               return true;
            } else if (capabilities.hasCapability(13) && capabilities.hasCapability(14) && capabilities.hasCapability(16)) {
               // Otherwise capabilities 13, 14 and 16 must all be present; any other mix returns
               // false.
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   public static final boolean isUserConnectedToNetwork(Context context) {
      Object service = context.getApplicationContext().getSystemService("connectivity");
      ConnectivityManager manager;
      // instanceof is false for null, so a missing service also leads to false.
      if (service instanceof ConnectivityManager) {
         manager = (ConnectivityManager)service;
      } else {
         manager = null;
      }

      // Without the permission the result is false and the manager is never queried. The check
      // uses the given context, not the application context.
      return manager == null ? false : (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == android.content.pm.PackageManager.PERMISSION_GRANTED ? isConnected(manager) : false);
   }
}
