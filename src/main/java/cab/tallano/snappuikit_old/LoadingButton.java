/*
 * Combines a button and a loading view, inflated from one layout, into a single widget that shows
 * exactly one of them at a time. XML attributes for text, background, font and initial loading
 * state are read only when the widget is inflated with attributes. Enabling, click listeners, text
 * and font are all forwarded to the inner button.
 */
package cab.tallano.snappuikit_old;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import app.ui.handlers.EditTextAttrs;
import app.ui.handlers.FontRes;
import app.ui.handlers.LayoutRes;
import app.ui.handlers.ViewIdRes;

public class LoadingButton extends RelativeLayout {

    public AppCompatButton button;
    public View loadingView;
    public boolean loading = false;
    /**
     * Holds only the text read from XML during init. It becomes null when the attribute is absent.
     */
    public String text;

    public LoadingButton(Context context) {
        super(context);
        init(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views here, which the following
        // findViewById calls rely on.
        RelativeLayout.inflate(context, LayoutRes.view_loadin_button, this);
        button =  findViewById(ViewIdRes.btn);
        loadingView = findViewById(ViewIdRes.loading);
        // With no attributes, for example when built in code, the button keeps its layout defaults
        // and the loading field stays false.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, EditTextAttrs.LoadingButton);
            CharSequence attrText = a.getText(EditTextAttrs.LoadingButton_android_text);
            text = attrText != null ? attrText.toString() : null;
            Drawable background = a.getDrawable(EditTextAttrs.LoadingButton_android_background);
            if (background != null) {
                button.setBackgroundDrawable(background);
            }

            if (a.hasValue(EditTextAttrs.LoadingButton_lbTextFont)) {
                // hasValue guards the lookup, so cairo_bold is used only when the attribute is
                // present but gives no resource id.
                setTextFont(ResourcesCompat.getFont(getContext(),
                        a.getResourceId(EditTextAttrs.LoadingButton_lbTextFont, FontRes.cairo_bold)));
            }
            button.setText(text);

            loading = a.getBoolean(EditTextAttrs.LoadingButton_lbLoading, false);
            // Applies the XML loading state by swapping which of the two views is visible.
            setLoading(loading);
            a.recycle();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The inner button handles clicks, so it has to be enabled or disabled as well, not just
        // this layout.
        button.setEnabled(enabled);
    }

    public void setLoading(boolean isLoading) {
        // Visibility is set to GONE rather than INVISIBLE, so the hidden view takes no space and
        // the hidden button cannot be clicked.
        if (isLoading) {
            loadingView.setVisibility(VISIBLE);
            button.setVisibility(GONE);
        } else {
            loadingView.setVisibility(GONE);
            button.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener goes on the inner button, so clicks arrive only while the button is
        // visible, that is, while not loading.
        button.setOnClickListener(l);
    }

    public void setText(CharSequence text) {
        // A null argument is ignored, and the button keeps its previous text.
        if (text != null) {
            button.setText(text.toString());
        }
    }

    public void setTextFont(Typeface font){
        button.setTypeface(font);
    }
}
