/*
 * An ImageSpan that draws its drawable centred vertically in the line box rather than on the text
 * baseline.
 */
package app.ui.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
   public CenteredImageSpan(Context context, int resourceId) {
      super(context, resourceId);
   }

   // Draws the image vertically centred between top and bottom of the line.
   @Override
   public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      // save and restore keep the translation from leaking into whatever the canvas draws after
      // this span.
      canvas.save();
      // Example: top 0, bottom 40 and a drawable 20 high give 0 + 20 - 10 = 10. Integer division
      // rounds down, so a height of 21 gives the same offset. The baseline y is not used.
      canvas.translate(x, (float)(top + (bottom - top) / 2 - this.getDrawable().getBounds().height() / 2));
      this.getDrawable().draw(canvas);
      canvas.restore();
   }
}
