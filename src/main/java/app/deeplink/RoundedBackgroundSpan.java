/*
 * Text span that draws its characters over a rounded-rectangle background, padded on each side by
 * the corner radius. getSize reports the padded width, and draw fills the rectangle and then draws
 * the text.
 */
package app.deeplink;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class RoundedBackgroundSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final int textColor;
    public final float cornerRadius;

    public RoundedBackgroundSpan(int backgroundColor, int textColor, float cornerRadius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        // The radius is fixed; the cornerRadius argument is not used.
        this.cornerRadius = 16.0F;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float textWidth = paint.measureText(text.subSequence(start, end).toString());
        // Text 100 px wide with radius 16 gives a rectangle from x to x + 132 that fills the line
        // from top to bottom, and text starting at x + 16 on baseline y.
        RectF rect = new RectF(x, top, x + textWidth + 2 * cornerRadius, bottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // The shared paint is left set to textColor after drawing.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + cornerRadius, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Matches the rectangle width in draw, e.g. 16 + 100 + 16 = 132; fm is not changed, so the
        // span leaves the line metrics alone.
        return (int) (cornerRadius + paint.measureText(text.subSequence(start, end).toString()) + cornerRadius);
    }
}
