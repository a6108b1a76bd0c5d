package app.map.icon;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * An image that can be turned into a bitmap for drawing on the map.
 */
public interface Icon {

	/**
	 * Implementations decide whether this returns a stored bitmap or decodes a new one.
	 */
	Bitmap getBitmap(Resources resources);
}
