package app.ui.animation;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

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
        ViewExtensions.getDrawableWithTint(view, R.drawable.cheetah_bg_rectangle_very_light_green, R.color.black);

        Drawable other = ViewExtensions.getDrawable(view, R.drawable.cheetah_bg_rectangle_very_light_green);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        other.setBounds(0, 0, 4, 4);
        other.draw(new Canvas(bitmap));
        assertEquals(0xFFE8F5E9, bitmap.getPixel(1, 1));
    }
}
