/*
 * Receives the result of Validators.getPermission: either every requested permission is granted,
 * or the list of those refused.
 */
package app.ui.animation;

import java.util.ArrayList;

public interface PermissionCallback {
   void onPermissionDenied(ArrayList<String> deniedPermissions);

   void onPermissionGranted();
}
