package cab.snapp.snappuikit_old;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The app's thin horizontal loading bar: an indeterminate horizontal progress bar. */
public class TallanoHorizontalProgressBar extends ProgressBar {
    public TallanoHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public TallanoHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(true);
    }
}
