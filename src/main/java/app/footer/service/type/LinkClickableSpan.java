/*
 * Clickable text span that passes each click on its text to a stored one-argument function. It
 * draws that text without a link underline.
 */
package app.footer.service.type;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkClickableSpan extends ClickableSpan {
    public final Function1<View, Unit> listener;

    public LinkClickableSpan(Function1<? super View, Unit> listener) {
        super();
        this.listener = (Function1<View, Unit>) listener;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        this.listener.invoke(view);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // Super is not called, so the link colour that the default span would apply is not set
        // either. Only the underline setting changes.
        textPaint.setUnderlineText(false);
    }
}
