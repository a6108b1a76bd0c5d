/*
 * An Icon that returns the same bitmap it was built with. The resources argument is only checked
 * for null.
 */
package app.map.icon;

import android.content.res.Resources;
import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

/**
 * An icon backed by an already loaded bitmap.
 */
public final class BitmapIcon implements Icon {

	public final Bitmap bitmap;

	public BitmapIcon(Bitmap bitmap) {
		// A null bitmap is rejected at once, and the error names the parameter "icon".
		Intrinsics.checkNotNullParameter(bitmap, "icon");
		this.bitmap = bitmap;
	}

	@Override
	public Bitmap getBitmap(Resources resources) {
		Intrinsics.checkNotNullParameter(resources, "resources");
		return bitmap;
	}

}
