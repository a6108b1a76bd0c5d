/*
 * Rating screen view with stars, reasons, a comment box, a submit button and a close button.
 * Submit reads the comment text at tap time and passes it to the presenter, and close taps are
 * forwarded too. Its other methods let a caller attach a reasons adapter under a title, hide the
 * reasons, enable or disable submit, hook up the star bar and show a short toast.
 */
package cab.tallano.passenger.units.ride_rating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cab.servicetype.ReasonsAdapter;
import app.galdeto.passenger.R;
import app.rating.empty.RatingBarChangeListener;
import app.rating.empty.RideRatingPresenter;
import cab.snapp.snappuikit_old.ratingbar.BaseRatingBar;
import cab.tallano.arch.protocol.BaseView;

/** View of the ride rating: stars, the reasons for them, a comment, submit and close. */
public class RideRatingView extends LinearLayout implements BaseView<RideRatingPresenter> {
    private RideRatingPresenter presenter;

    public RideRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((RecyclerView) findViewById(R.id.ride_rating_reasons_rv)).setLayoutManager(new LinearLayoutManager(getContext()));
        findViewById(R.id.ride_rating_submit_btn).setOnClickListener(v -> {
            // A tap that arrives before setPresenter is ignored instead of failing.
            if (presenter != null) {
                presenter.onSubmitClicked(((EditText) findViewById(R.id.ride_rating_comment_et)).getText().toString());
            }
        });
        findViewById(R.id.ride_rating_close_iv).setOnClickListener(v -> {
            if (presenter != null) {
                presenter.onCloseClicked();
            }
        });
    }

    @Override
    public void setPresenter(RideRatingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The star bar is cast to BaseRatingBar on each call, so the layout's view with this id must
     * be one.
     */
    public void setRatingBarListener(RatingBarChangeListener listener) {
        ((BaseRatingBar) findViewById(R.id.ride_rating_bar)).setOnRatingChangeListener(listener);
    }

    /**
     * The title is a string resource id, because TextView.setText(int) looks up a resource.
     */
    public void showReasons(int title, ReasonsAdapter adapter) {
        TextView titleView = findViewById(R.id.ride_rating_reasons_title_tv);
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
        // The layout manager was set once in onFinishInflate, so only the adapter is swapped here.
        RecyclerView list = findViewById(R.id.ride_rating_reasons_rv);
        list.setAdapter(adapter);
        list.setVisibility(VISIBLE);
    }

    public void hideReasons() {
        findViewById(R.id.ride_rating_reasons_title_tv).setVisibility(GONE);
        findViewById(R.id.ride_rating_reasons_rv).setVisibility(GONE);
    }

    public void setSubmitEnabled(boolean enabled) {
        findViewById(R.id.ride_rating_submit_btn).setEnabled(enabled);
    }

    /**
     * The message is also a string resource id, shown as a short toast.
     */
    public void showMessage(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
