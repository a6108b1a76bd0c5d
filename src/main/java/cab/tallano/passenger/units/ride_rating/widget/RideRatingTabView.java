/*
 * A tab label for ride rating that inflates a layout holding a title text and a count badge, then
 * exposes setters that write straight to those two child views. Every setter relies on initViews
 * having found both children. When there was no context at construction, the view fields stay
 * null.
 */
package cab.tallano.passenger.units.ride_rating.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.galdeto.passenger.R;

import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;

import java.util.Locale;

/**
 * RideRating tab view
 */
public class RideRatingTabView extends RelativeLayout {

    /**
     * Looked up once in initViews and null before that.
     */
    public TextView titleView;
    public TextView badgeView;

    public RideRatingTabView(Context context) {
        super(context);
        initViews();
    }

    public RideRatingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RideRatingTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }


    /**
     * Every constructor calls this, so the children exist before any setter runs. With no context
     * it returns early and leaves both view fields null.
     */
    public final void initViews() {
        if (getContext() == null) {
            return;
        }

        ViewExtensions.inflate(getContext(), R.layout.view_ride_rating_tab_view, this, true);
        titleView = findViewById(R.id.view_ride_rating_tab_text);
        badgeView = findViewById(R.id.view_ride_rating_tab_badge);
    }

    /**
     * Returns null, not an empty string, when the title holds no text.
     */
    public String getText() {
        return titleView.getText() != null ? titleView.getText().toString() : null;
    }

    public void hideBadge() {
        badgeView.setVisibility(GONE);
    }

    /**
     * Formats with the default locale, so integer digits follow the device locale's digits rather
     * than always ASCII.
     */
    public void setBadge(int count) {
        badgeView.setText(String.format(Locale.getDefault(), "%d", count));
    }

    public void setBadgeBackground(int background) {
        badgeView.setBackgroundResource(background);
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setText(int text) {
        titleView.setText(text);
    }

    /**
     * textColor is a color resource id applied to the title only, while the badge text is always
     * set to white. Nothing changes when the context or its resources are missing.
     */
    public void setTextColor(int textColor) {
        if (getContext() != null && getContext().getResources() != null) {
            titleView.setTextColor(ViewResourcesKt.getColor(RideRatingTabView.this, textColor));
            badgeView.setTextColor(ViewResourcesKt.getColor(RideRatingTabView.this, R.color.white));
        }
    }

    public void showBadge() {
        badgeView.setVisibility(VISIBLE);
    }
}
