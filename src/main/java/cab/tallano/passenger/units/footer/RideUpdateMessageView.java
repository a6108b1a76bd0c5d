/*
 * Shows a ride update message with an action button over a background that has two styles.
 * Constructors inflate the layout and then look up the three children immediately, so they are
 * usable as soon as the view is constructed. secondaryStyle comes from the XML attribute when an
 * AttributeSet is given, and from setSecondary later. Every visibility change posts a
 * SecondaryUpdateRunnable for this view to the message queue.
 */
package cab.tallano.passenger.units.footer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import app.ui.animation.ViewExtensions;
import app.ui.passenger.EventsObserver;
import app.passenger.footer.rideupdate.SecondaryUpdateRunnable;

public class RideUpdateMessageView extends LinearLayout {

    public AppCompatTextView rideMessageText;
    public AppCompatTextView actionButton;
    public View messageBackground;
    /**
     * Stays false when the view is built from code with no AttributeSet, because readAttributes is
     * not called then.
     */
    public boolean secondaryStyle = false;

    public RideUpdateMessageView(Context context) {
        super(context);
        inflateAndBindViews(context);
    }

    public RideUpdateMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateAndBindViews(context);
        readAttributes(attrs);
    }

    public RideUpdateMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBindViews(context);
        readAttributes(attrs);
    }

    public final void inflateAndBindViews(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_ride_update_message, this);

        // These lookups depend on the inflate call above having attached the children to this
        // view.
        rideMessageText = findViewById(R.id.view_ride_update_msg_tv);
        actionButton = findViewById(R.id.view_ride_update_btn);
        messageBackground = findViewById(R.id.view_ride_update_background);
    }

    public final void readAttributes(final AttributeSet attrs) {
        // The attribute set is resolved against the EventsObserver.RideUpdateMessage styleable
        // array.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, EventsObserver.RideUpdateMessage);
        // Reads index 0 of that array and defaults to false when the attribute is unset.
        secondaryStyle = typedArray.getBoolean(0, false);
        // The TypedArray is shared and must be recycled once its value has been read.
        typedArray.recycle();
    }

    public void hideActionButton() {
        ViewExtensions.gone(actionButton);
    }

    @Override public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Posting defers the work to a later main-thread pass after the visibility change. Each
        // change queues one more runnable.
        post(new SecondaryUpdateRunnable(this));
    }

    public void setActionButtonClickListener(OnClickListener onClickListener) {
        actionButton.setOnClickListener(onClickListener);
    }

    public void setActionButtonText(int resId) {
        // Makes the button visible again in case hideActionButton was called earlier.
        ViewExtensions.visible(actionButton);
        actionButton.setText(resId);
    }

    public void setRideMsg(String text) {
        rideMessageText.setText(text);
    }

    public void setSecondary(boolean secondary) {
        secondaryStyle = secondary;
        // The secondary style pairs a white button with a green message background. The default
        // pairs a green button with the service-types footer background.
        if (secondary){
            actionButton.setBackground(ViewExtensions.getDrawable(this,R.drawable.bg_button_rounded_white));
            messageBackground.setBackground(ViewExtensions.getDrawable(this,R.drawable.bg_ride_update_message_green));
        } else {
            actionButton.setBackground(ViewExtensions.getDrawable(this,R.drawable.bg_button_rounded_green));
            messageBackground.setBackground(ViewExtensions.getDrawable(this,R.drawable.bg_ride_request_footer_service_types));
        }
    }

}
