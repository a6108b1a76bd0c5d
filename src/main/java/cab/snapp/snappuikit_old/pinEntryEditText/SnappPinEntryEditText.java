package cab.snapp.snappuikit_old.pinEntryEditText;

import android.content.Context;
import android.util.AttributeSet;

import com.alimuzaffar.lib.pin.PinEntryEditText;

/**
 * The app's code entry field: the pin entry library's field, one box a digit.
 */
public class SnappPinEntryEditText extends PinEntryEditText {

    public SnappPinEntryEditText(Context context) {
        super(context);
    }

    public SnappPinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnappPinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
