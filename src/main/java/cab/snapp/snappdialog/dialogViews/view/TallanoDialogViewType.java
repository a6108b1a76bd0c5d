/*
 * Abstract LinearLayout base for dialog body views. Each subclass looks up its child views in
 * onFinishInflate and later fills them from a DialogContent passed to setData. The constructors
 * only forward to LinearLayout.
 */
package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import app.mqtt.dialog.content.model.DialogContent;

/***
 * TallanoDialogViewType is an abstract layout class that
 * used to create dialogs
 */
public abstract class TallanoDialogViewType extends LinearLayout {

    public TallanoDialogViewType(@NonNull Context context) {
        super(context);
    }

    public TallanoDialogViewType(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoDialogViewType(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TallanoDialogViewType(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Implementations cast the argument to their own content type, so passing a different content
     * type throws ClassCastException.
     */
    public abstract void setData(DialogContent content);
}
