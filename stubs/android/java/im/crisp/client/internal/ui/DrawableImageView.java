/* Our stand-in for the chat SDK's image view (the SDK is not served by Maven Central): it shows the
 * drawable it is given. */
package im.crisp.client.internal.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DrawableImageView extends AppCompatImageView {
    public DrawableImageView(Context context) { super(context); }

    public DrawableImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawable(Drawable drawable) { setImageDrawable(drawable); }
}
