package cab.tallano.snappuikit_old;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The older UI kit's loading indicator: an indeterminate progress bar. */
public class TallanoLoading extends ProgressBar {
    public TallanoLoading(Context context) {
        super(context);
    }

    public TallanoLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
