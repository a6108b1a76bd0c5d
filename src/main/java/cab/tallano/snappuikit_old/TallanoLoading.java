package cab.tallano.snappuikit_old;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Indeterminate loading indicator of the old UI kit. */
public class TallanoLoading extends ProgressBar {
    public TallanoLoading(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public TallanoLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
