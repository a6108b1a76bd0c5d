/*
 * Static checks for email format, two phone formats and password length, plus helpers to check and
 * request runtime permissions. The three patterns are compiled once in the static block and shared
 * by every call. getPermission asks only for permissions not yet granted, then reports to a
 * PermissionCallback once per call.
 */
package app.ui.animation;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import java.util.regex.Pattern;

public final class Validators {
   public static final Pattern emailPattern;
   public static final Pattern globalPhonePattern;
   public static final Pattern phonePattern;

   static {
      emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
      // "07" followed by exactly nine digits, 11 characters in all. matches() needs the whole
      // string to fit, so "0712345678" (10 characters) fails.
      phonePattern = Pattern.compile("^(07)[0-9]{9}");
      // "+9647" followed by exactly nine digits, 14 characters in all.
      globalPhonePattern = Pattern.compile("^(\\+9647)[0-9]{9}");
   }

   public static final boolean isEmailValid(String value) {
      // TextUtils.isEmpty covers null too, so a null email gives false.
      boolean empty = TextUtils.isEmpty(value);
      boolean valid = false;
      if (!empty) {
         if (emailPattern.matcher(value).matches()) {
            valid = true;
         } else {
            valid = false;
         }
      }

      return valid;
   }

   public static final boolean isGlobalPhoneNumberValid(String value) {
      boolean empty;
      // Calls length() directly, so value must not be null.
      if (value.length() == 0) {
         empty = true;
      } else {
         empty = false;
      }

      boolean valid;
      // The value goes through convertToEnglishNumber before it is matched.
      if (empty) {
         valid = false;
      } else if (globalPhonePattern.matcher(LocaleTextKt.convertToEnglishNumber(value)).matches()) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   public static final boolean isPasswordValid(String value) {
      boolean empty = TextUtils.isEmpty(value);
      boolean valid = false;
      if (!empty) {
         // Only the length is checked: "abcdefgh" passes and "abcdefg" fails.
         if (value.length() >= 8) {
            valid = true;
         } else {
            valid = false;
         }
      }

      return valid;
   }

   public static final boolean isPhoneNumberValid(String value) {
      boolean empty;
      // Calls length() directly, so value must not be null.
      if (value.length() == 0) {
         empty = true;
      } else {
         empty = false;
      }

      boolean valid;
      // As in the global check, the value goes through convertToEnglishNumber before matching.
      if (empty) {
         valid = false;
      } else if (phonePattern.matcher(LocaleTextKt.convertToEnglishNumber(value)).matches()) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   public static boolean isPermissionGranted(Context context, String permission) {
      return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
   }

   /** Asks for the permissions that aren't granted yet and tells the callback which were refused. */
   public static void getPermission(Activity activity, String[] permissions, PermissionCallback callback) {
      ArrayList<String> missing = new ArrayList<>();
      for (String permission : permissions) {
         if (!isPermissionGranted(activity, permission)) missing.add(permission);
      }
      // An activity that is not a ComponentActivity cannot register a launcher here, so every
      // missing permission is reported as denied without a prompt.
      if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
         if (missing.isEmpty()) callback.onPermissionGranted(); else callback.onPermissionDenied(missing);
         return;
      }
      // A one-element array gives the lambda a handle to the launcher, so the callback can
      // unregister it.
      ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
      // The random UUID keeps the key unique per call, so overlapping requests don't collide in
      // the registry.
      launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("permission-" + UUID.randomUUID(),
              new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                 // This register overload is not tied to a lifecycle, so the launcher must be
                 // removed by hand once the result comes in.
                 launcher[0].unregister();
                 ArrayList<String> denied = new ArrayList<>();
                 for (String permission : missing) {
                    // A missing entry counts as refused, just like false. Only permissions that
                    // were requested appear in the denied list.
                    if (!Boolean.TRUE.equals(result.get(permission))) denied.add(permission);
                 }
                 if (denied.isEmpty()) callback.onPermissionGranted(); else callback.onPermissionDenied(denied);
              });
      // Only the permissions that were not yet granted are asked for.
      launcher[0].launch(missing.toArray(new String[0]));
   }
}
