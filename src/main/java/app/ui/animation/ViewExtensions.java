/*
 * Static helpers for views: enabling and disabling them, switching visibility, inflating layouts
 * and loading drawables, with an optional tint.
 */
package app.ui.animation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

public final class ViewExtensions {
   public static final void disabled(View view) {
      view.setEnabled(false);
   }

   public static final void enabled(View view) {
      view.setEnabled(true);
   }

   public static final Drawable getDrawable(View view, int drawableRes) {
      Context context = view.getContext();
      Drawable drawable;
      // A null context gives a null drawable instead of an exception.
      if (context == null) {
         drawable = null;
      } else {
         // AppCompatResources loads the resource through the AppCompat compatibility path instead
         // of calling Resources.getDrawable directly.
         drawable = AppCompatResources.getDrawable(view.getContext(), drawableRes);
      }

      return drawable;
   }

   /**
    * Returns null if the drawable can't be loaded or the color lookup gives null. The tint is
    * applied to a mutated copy, so other users of the resource keep their color.
    */
   public static final Drawable getDrawableWithTint(View view, int drawableRes, int colorRes) {
      Drawable source = getDrawable(view, drawableRes);
      Drawable tinted;
      if (source == null) {
         tinted = null;
      } else {
         // The mutated drawable is wrapped before setTint, so the tint is applied through
         // DrawableCompat.
         tinted = DrawableCompat.wrap(source.mutate());
         // The color resource is resolved through ViewResourcesKt.getColor.
         Integer color = ViewResourcesKt.getColor(view, colorRes);
         if (color == null) {
            tinted = null;
         } else {
            DrawableCompat.setTint(tinted, color);
         }
      }

      return tinted;
   }

   /**
    * GONE also drops the view's space from the layout, unlike invisible.
    */
   public static final void gone(View view) {
      view.setVisibility(View.GONE);
   }

   public static final View inflate(Context context, int resourceId, ViewGroup root, boolean attachToRoot) {
      // When attachToRoot is true and root is not null, inflate returns root, not the inflated
      // view.
      View view = LayoutInflater.from(context).inflate(resourceId, root, attachToRoot);
      return view;
   }

   /**
    * The view keeps its layout space while it is hidden.
    */
   public static final void invisible(View view) {
      view.setVisibility(View.INVISIBLE);
   }

   public static final void visible(View view) {
      view.setVisibility(View.VISIBLE);
   }

   /**
    * Takes the state as a boolean, so callers can pass a computed value instead of choosing
    * between enabled and disabled.
    */
   public static final void enabled(View view, boolean enabled) {
      view.setEnabled(enabled);
   }
}
