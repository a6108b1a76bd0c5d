package cab.snapp.snappdialog.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate loading spinner of the dialog kit.
 */
public class SnappLoading extends ProgressBar {
    public SnappLoading(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public SnappLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** Stops the spinner and hides it. */
    public void stopAnimate() {
        setIndeterminate(false);
        setVisibility(GONE);
    }
}
