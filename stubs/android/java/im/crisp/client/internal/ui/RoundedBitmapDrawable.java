/* Our stand-in for the chat SDK's rounded image drawable (the SDK is not served by Maven Central): it
 * draws the bitmap with rounded corners, or as a circle when the radius is negative. */
package im.crisp.client.internal.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class RoundedBitmapDrawable extends Drawable {
    public static final int DEFAULT_SIZE = 200;
    public static final float DEFAULT_RADIUS = 12.0F;

    private final Bitmap bitmap;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedBitmapDrawable(Bitmap bitmap, float radius) {
        this.bitmap = bitmap;
        this.radius = radius;
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (radius < 0) canvas.drawOval(bounds, paint);
        else canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @Override
    public int getIntrinsicWidth() { return bitmap.getWidth(); }

    @Override
    public int getIntrinsicHeight() { return bitmap.getHeight(); }

    @Override
    public void setAlpha(int alpha) { paint.setAlpha(alpha); }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
