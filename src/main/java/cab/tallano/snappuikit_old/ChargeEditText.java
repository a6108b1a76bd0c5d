/*
 * Gives every instance the EditText_Charge theme by wrapping the incoming Context in a
 * ContextThemeWrapper in all three constructors, so views built in code and from XML resolve the
 * same themed attributes.
 */
package cab.tallano.snappuikit_old;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.handlers.StyleRes;

public class ChargeEditText extends AppCompatEditText {

    public ChargeEditText(Context context) {
        super(new ContextThemeWrapper(context, StyleRes.EditText_Charge));
    }

    public ChargeEditText(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, StyleRes.EditText_Charge), attrs);
    }

    public ChargeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(new ContextThemeWrapper(context, StyleRes.EditText_Charge), attrs, defStyleAttr);
    }

}
