package app.map.icon;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * An icon loaded from a drawable resource.
 *
 * This kind of icon will be decoded to a [Bitmap] just when it is used.
 */
public final class ResourceIcon implements Icon {

	public final int resourceId;

	public ResourceIcon(int resourceId) {
		this.resourceId = resourceId;
	}

	@Override
	public Bitmap getBitmap(Resources resources) {
		Intrinsics.checkNotNullParameter(resources, "resources");
		// This decodes again on every call, so each call builds a new bitmap and nothing is
		// cached.
		Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);
		// decodeResource gives null when the resource cannot be decoded; this check then throws
		// instead.
		Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(resources, icon)");
		return bitmap;
	}

}
