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

    /** The loading's colours: theme 0 is dark, for a light background; any other is light, for a dark one. */
    public void setLoadingTheme(int theme) {
        setIndeterminateTintList(android.content.res.ColorStateList.valueOf(theme == 0 ? android.graphics.Color.BLACK : android.graphics.Color.WHITE));
    }
}
