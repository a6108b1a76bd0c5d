/*
 * Builds five text stars in a row, and a tap on one calls setRating with its number. setRating
 * stores the value, redraws the stars and notifies the listener set last. Because setRating is
 * public, code can set the rating too, and the listener fires then just as for taps.
 */
package cab.snapp.snappuikit_old.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of stars; a tap on a star sets the rating to its number and tells the listener. */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private static final int STARS = 5;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= STARS; i++) {
            TextView star = new TextView(context);
            star.setTextSize(32);
            star.setText("☆");
            star.setTextColor(0xFFF9A825);
            // A final copy of the loop counter for the click lambda to capture.
            final int number = i;
            star.setOnClickListener(v -> setRating(number));
            addView(star);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        // Every child is a star TextView added in the constructor. A fractional rating rounds the
        // filled count up: 2.5 fills indexes 0, 1 and 2, and 0 fills none.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(i < rating ? "★" : "☆");
        }
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating);
        }
    }
}
