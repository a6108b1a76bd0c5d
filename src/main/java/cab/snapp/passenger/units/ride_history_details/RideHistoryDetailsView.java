/*
 * Shows one past ride and forwards back, rate and support to RideHistoryDetailsPresenter. The
 * listeners are attached in onFinishInflate, but rate and support read the presenter field at
 * click time, so setPresenter must run before they are used. showRide fills route, price and
 * rating. The price is grouped with commas in Locale.US, so 125000 becomes "125,000".
 */
package cab.snapp.passenger.units.ride_history_details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import app.galdeto.passenger.R;
import cab.tallano.arch.protocol.BaseView;
import ride.history.details.BackClickListener;
import ride.history.details.RideHistoryDetailsPresenter;

/** View of a ride of the history: its route, price and stars, with rate and support. */
public class RideHistoryDetailsView extends LinearLayout implements BaseView<RideHistoryDetailsPresenter> {
    public RideHistoryDetailsPresenter presenter;

    public RideHistoryDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.ride_history_details_back_iv).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.ride_history_details_rate_btn).setOnClickListener(v -> presenter.onRateClicked());
        findViewById(R.id.ride_history_details_support_btn).setOnClickListener(v -> presenter.onSupportClicked());
    }

    @Override
    public void setPresenter(RideHistoryDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    /** A rate of 0 is a ride not rated yet, which can be rated. */
    public void showRide(String origin, String destination, long price, int rate) {
        ((TextView) findViewById(R.id.ride_history_details_route_tv)).setText(getContext().getString(R.string.ride_history_route, origin, destination));
        ((TextView) findViewById(R.id.ride_history_details_price_tv)).setText(getContext().getString(R.string.ride_history_price, String.format(Locale.US, "%,d", price)));
        ((TextView) findViewById(R.id.ride_history_details_rate_tv)).setText(rate > 0
                ? getContext().getString(R.string.ride_history_rated, rate) : getContext().getString(R.string.ride_history_not_rated));
        // The rate button hides once a rate above 0 is shown. Rate 4 gives the rated text with 4
        // and no button, while rate 0 gives the not-rated text and a visible button.
        findViewById(R.id.ride_history_details_rate_btn).setVisibility(rate > 0 ? GONE : VISIBLE);
    }
}
