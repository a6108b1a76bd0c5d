/* Our stand-in for the chat SDK's placeholder drawable (the SDK is not served by Maven Central): a
 * plain shape of one colour with rounded corners of the given radius. */
package im.crisp.client.internal.ui;

import android.graphics.drawable.GradientDrawable;

public final class AvatarPlaceholderDrawable extends GradientDrawable {
    public AvatarPlaceholderDrawable(int color, float radius) {
        setColor(color);
        setCornerRadius(radius);
    }
}
