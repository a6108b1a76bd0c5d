/*
 * Picasso transformation that crops an image to its centered square and paints that square as a
 * circle into a new bitmap, cached by Picasso under the key "circle".
 */
package app.deeplink;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class CircleImageTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // The crop is centered on the longer side; a 200x100 source gives size 100 and offsets
        // (50, 0).
        Bitmap squaredBitmap = Bitmap.createBitmap(source,
                (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2,
                size, size);
        // Picasso expects the input recycled when a different bitmap is returned; createBitmap can
        // hand back the source itself, which is still needed as the shader's image.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float radius = size / 2f;
        // The shader fills only the disc of radius size/2 around the center; pixels outside it
        // stay unpainted.
        canvas.drawCircle(radius, radius, radius, paint);

        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        return "circle";
    }
}
