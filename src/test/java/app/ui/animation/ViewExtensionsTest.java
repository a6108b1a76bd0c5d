/*
 * Two drawing checks on views, run with Robolectric's native graphics so that drawing writes
 * actual pixels into the bitmaps.
 */
package app.ui.animation;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.galdeto.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Drawable helpers of views: a tinted drawable keeps its tint to itself. */
@RunWith(RobolectricTestRunner.class)
public class ViewExtensionsTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tintingADrawableLeavesOtherUsesOfItsResourceUntinted() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The tinted result is dropped; only its effect on the shared resource matters.
        ViewExtensions.getDrawableWithTint(view, R.drawable.cheetah_bg_rectangle_very_light_green, R.color.black);

        Drawable other = ViewExtensions.getDrawable(view, R.drawable.cheetah_bg_rectangle_very_light_green);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        other.setBounds(0, 0, 4, 4);
        other.draw(new Canvas(bitmap));
        // The pixel must be the resource's own opaque colour, not the black the first call tinted
        // with.
        assertEquals(0xFFE8F5E9, bitmap.getPixel(1, 1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aViewIsDrawnIntoABitmapOfItsRequestedSize() {
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        label.setText("12 B 345");

        // The arguments are the sizes the view is laid out to; the asserts below compare them
        // through convertDpToPixel, so they are taken as dp.
        Bitmap bitmap = ImageLoaderKt.loadBitmapFrom(label, 120, 40);

        assertEquals((int) DimensionUtils.convertDpToPixel(120), label.getWidth());
        assertEquals((int) DimensionUtils.convertDpToPixel(40), label.getHeight());
        // The bitmap matches the laid-out view in each dimension.
        assertEquals(label.getWidth(), bitmap.getWidth());
        assertEquals(label.getHeight(), bitmap.getHeight());
    }
}
