/*
 * Picasso transformation that yields a circular bitmap, cached under the key "circle", and
 * releases the intermediate bitmaps it no longer needs.
 */
package app.common.reference;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Crops the source to a centered square and draws it as a circle.
 */
public final class CircleCropTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int min = Math.min(source.getHeight(), source.getWidth());
        // For a 300x200 source, min is 200 and the square starts at x 50, y 0.
        Bitmap squaredBitmap = Bitmap.createBitmap(source, (source.getWidth() - min) / 2, (source.getHeight() - min) / 2, min, min);
        // createBitmap can return the source itself when the region covers all of it, so the
        // source is recycled only when a separate copy was made.
        if (!Intrinsics.areEqual(squaredBitmap, source)) {
            source.recycle();
        }
        Bitmap bitmap = Bitmap.createBitmap(min, min, squaredBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Half the side is both the center coordinate and the radius, so the circle touches all
        // four edges.
        float r = ((float) min) / 2.0f;
        canvas.drawCircle(r, r, r, paint);
        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        return "circle";
    }
}
