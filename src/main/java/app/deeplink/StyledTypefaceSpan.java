/*
 * Text span that draws and measures text with a given Typeface object instead of a family name.
 * Both the draw and measure callbacks go through applyTypeface, so measured widths match what is
 * drawn.
 */
package app.deeplink;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class StyledTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public StyledTypefaceSpan(String fontFamily, Typeface typeface) {
        super(fontFamily);
        this.typeface = typeface;
    }

    @Override // android.text.style.TypefaceSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint drawState) {
        applyTypeface(drawState, this.typeface);
    }

    @Override // android.text.style.TypefaceSpan, android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, this.typeface);
    }

    public static void applyTypeface(Paint paint, Typeface tf) {
        Typeface oldTypeface = paint.getTypeface();
        int old = oldTypeface == null ? 0 : oldTypeface.getStyle();
        // Styles the previous typeface had but the new one lacks are faked
        int fake = old & (~tf.getStyle());
        // Bit 1 is Typeface.BOLD and bit 2 is Typeface.ITALIC. For example, an old BOLD_ITALIC
        // style (3) with a regular tf (0) gives fake = 3 & ~0 = 3, so both fake bold and the -0.25
        // skew are set.
        if ((fake & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & 2) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }
}
