package cab.snapp.snappuikit_old;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The UI kit's thin horizontal progress bar: indeterminate unless its layout sets
 * android:indeterminate="false" (the reward cards show their progress on it).
 */
public class TallanoHorizontalProgressBar extends ProgressBar {
    public TallanoHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public TallanoHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(attrs == null || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "indeterminate", true));
    }
}
