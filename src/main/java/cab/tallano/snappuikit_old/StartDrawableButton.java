/*
 * A composite button that inflates its own layout into itself and then shows a title, an icon at
 * the start and a loading view. The constructors all run init, which sets the three public view
 * fields, so those fields are null until init returns. When XML attributes are given, init also
 * applies the text, the start drawable and an optional font. After that, setLoading switches
 * between the content and the loading indicator, and setText and setTextFont change only the title
 * view.
 */
package cab.tallano.snappuikit_old;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import app.ui.handlers.DrawableRes;
import app.ui.handlers.FontRes;
import app.ui.handlers.LayoutRes;
import app.ui.handlers.EditTextAttrs;
import app.ui.handlers.ViewIdRes;

public class StartDrawableButton extends ConstraintLayout {
    public AppCompatTextView titleView;
    public AppCompatImageView startIconView;
    public View loadingView;

    public StartDrawableButton(Context context) {
        super(context);
        init(context, null);
    }

    public StartDrawableButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StartDrawableButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated children to the button itself, so the
        // findViewById lookups below search its own subtree.
        inflate(context, LayoutRes.view_start_drawable_button, this);

        titleView = findViewById(ViewIdRes.tv_title);
        startIconView = findViewById(ViewIdRes.iv_start_icon);
        loadingView = findViewById(ViewIdRes.loading);

        setBackgroundResource(DrawableRes.selector_start_drawable);

        // When the button is built from code, attrs is null, so the title and icon keep whatever
        // the inflated layout defines.
        if (attrs != null) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, EditTextAttrs.StartDrawableButton);

            titleView.setText(attributes.getText(EditTextAttrs.StartDrawableButton_android_text));
            startIconView.setImageDrawable(attributes.getDrawable(EditTextAttrs.StartDrawableButton_android_drawableStart));
            // The font is only changed when the attribute is set. The cairo_semi_bold fallback is
            // used only if the attribute holds a value that is not a resource id.
            if (attributes.hasValue(EditTextAttrs.StartDrawableButton_sdbTextFont)) {
                setTextFont(ResourcesCompat.getFont(getContext(), attributes.getResourceId(EditTextAttrs.StartDrawableButton_sdbTextFont, FontRes.cairo_semi_bold)));
            }

            // The TypedArray must not be read after recycle, so every attribute is taken before
            // this line.
            attributes.recycle();
        }
    }

    /**
     * set state to loading
     */
    public void setLoading(boolean loading) {
        // INVISIBLE keeps the title and icon in the layout, so the button keeps its size while the
        // loader shows. On exit the loader goes GONE and takes no space.
        if (loading) {
            titleView.setVisibility(View.INVISIBLE);
            startIconView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            startIconView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }

    }

    /**
     * change button text
     *
     * @param text button text
     */
    public void setText(CharSequence text) {
        titleView.setText(text);
    }

    /**
     * set new font to text view
     */
    public void setTextFont(Typeface font) {
        titleView.setTypeface(font);
    }
}
