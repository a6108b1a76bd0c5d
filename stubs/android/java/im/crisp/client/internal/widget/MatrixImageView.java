/* Our stand-in for the chat SDK's zoomable image view (the SDK is not served by Maven Central): it
 * shows the bitmap under its own matrix, without gestures. */
package im.crisp.client.internal.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import im.crisp.client.internal.ui.DrawableImageView;

public final class MatrixImageView extends DrawableImageView {
    public MatrixImageView(Context context) { super(context); }

    public MatrixImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setBitmap(Bitmap bitmap) {
        setScaleType(ScaleType.MATRIX);
        setImageBitmap(bitmap);
    }
}
