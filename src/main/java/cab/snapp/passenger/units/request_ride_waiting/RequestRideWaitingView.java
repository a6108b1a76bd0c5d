/*
 * Shows the wait for a driver and forwards its buttons to RequestRideWaitingPresenter.
 * setPresenter wires cancel, hurry and the error close button, and the presenter calls the other
 * methods to set status, messages, errors, the waiting image and the hurry button. The hurry offer
 * runs as an InHurryBottomSheetDialogFragment held in inHurryDialog. showInHurryDialog creates and
 * shows it, the price and error methods act on it only while it exists and has a view, and
 * dismissInHurryDialog closes it and clears the field.
 */
package cab.snapp.passenger.units.request_ride_waiting;

import android.animation.Animator;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.galdeto.passenger.R;
import app.riderequest.ui.RequestRideErrorCloseListener;
import app.riderequest.ui.RequestRideWaitingPresenter;
import app.riderequest.ui.UnderMaintenanceDismissListener;

import cab.snapp.arch.protocol.BaseView;
import cab.tallano.passenger.units.request_ride_waiting.in_hurry_dialog.InHurryBottomSheetDialogFragment;

import com.bumptech.glide.Glide;

/** The wait for a driver: its status, the hurry offer, the cancel button and the request's errors. */
public class RequestRideWaitingView extends LinearLayout implements BaseView<RequestRideWaitingPresenter> {

    public RequestRideWaitingPresenter presenter;
    /**
     * This field is null when no hurry dialog is open, and the methods that use the dialog check
     * it first.
     */
    private InHurryBottomSheetDialogFragment inHurryDialog;

    /**
     * The constructors only pass their arguments to LinearLayout, so the view can be built in code
     * or inflated with or without a style attribute.
     */
    public RequestRideWaitingView(Context context) {
        super(context);
    }

    public RequestRideWaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequestRideWaitingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPresenter(RequestRideWaitingPresenter presenter) {
        this.presenter = presenter;
        findViewById(R.id.view_request_ride_waiting_cancel).setOnClickListener(v -> presenter.onCancelClicked());
        findViewById(R.id.view_request_ride_waiting_hurry).setOnClickListener(v -> presenter.onHurryClicked());
        // showUnderMaintenance later replaces this listener, and it stays replaced until
        // setPresenter runs again.
        findViewById(R.id.view_request_ride_waiting_error_close).setOnClickListener(new RequestRideErrorCloseListener(this));
    }

    /**
     * The lookup's type is inferred from the return type, so ids passed here must belong to
     * TextViews or a ClassCastException follows.
     */
    private TextView text(int id) {
        return findViewById(id);
    }

    public void showSearching() {
        showStatus(getContext().getString(R.string.ride_request_searching));
    }

    public void showStatus(String status) {
        text(R.id.view_request_ride_waiting_status).setText(status);
    }

    public void showMessage(int messageRes) {
        TextView message = text(R.id.view_request_ride_waiting_message);
        message.setText(messageRes);
        message.setVisibility(VISIBLE);
    }

    public void showError(String message) {
        text(R.id.view_request_ride_waiting_error_text).setText(message);
        findViewById(R.id.view_request_ride_waiting_error).setVisibility(VISIBLE);
    }

    /** The service is under maintenance: closing its message ends the wait. */
    public void showUnderMaintenance(String message) {
        // The error is shown first with the normal layout. The close button is then rebound, so
        // closing goes to UnderMaintenanceDismissListener instead of the regular error close.
        showError(message);
        findViewById(R.id.view_request_ride_waiting_error_close).setOnClickListener(new UnderMaintenanceDismissListener(this));
    }

    public void hideError() {
        findViewById(R.id.view_request_ride_waiting_error).setVisibility(GONE);
    }

    public void showWaitingGif(String url) {
        ImageView gif = findViewById(R.id.view_request_ride_waiting_gif);
        // Glide loads the url asynchronously into the ImageView, replacing whatever image it held.
        Glide.with(this).load(url).into(gif);
    }

    public void showInHurryButton(boolean show) {
        findViewById(R.id.view_request_ride_waiting_hurry).setVisibility(show ? VISIBLE : GONE);
    }

    public void showHurryEnabledText(boolean show) {
        findViewById(R.id.view_request_ride_waiting_hurry_enabled).setVisibility(show ? VISIBLE : GONE);
    }

    // ---- the hurry offer ----

    public void showInHurryDialog(InHurryBottomSheetDialogFragment.InHurryCallback callback) {
        // Each call builds a new dialog with the callback and overwrites the field; the dialog is
        // shown through the hosting activity's support fragment manager under its TAG.
        inHurryDialog = InHurryBottomSheetDialogFragment.Companion.newInstance(callback);
        inHurryDialog.show(activity().getSupportFragmentManager(), InHurryBottomSheetDialogFragment.TAG);
    }

    /** The activity the view shows in (its context may wrap it). */
    private FragmentActivity activity() {
        Context context = getContext();
        // Wrappers such as a themed context are peeled off through getBaseContext until a
        // FragmentActivity appears. If the chain ends at a context that is neither, the cast below
        // throws ClassCastException.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    public void dismissInHurryDialog() {
        if (inHurryDialog != null) {
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state, where a plain dismiss would throw.
            inHurryDialog.dismissAllowingStateLoss();
            // Clearing the field makes later price calls and a second dismiss do nothing.
            inHurryDialog = null;
        }
    }

    public void showHurryPrice(int price, Animator.AnimatorListener listener) {
        // The dialog's view is null before the dialog has created it or after it is destroyed, and
        // the calls are skipped in that case rather than touching missing views.
        if (inHurryDialog != null && inHurryDialog.getView() != null) {
            inHurryDialog.hidePriceCalculationErrorLayout();
            inHurryDialog.showPriceView();
            // Confirm is disabled before the new price animates, and it stays disabled until
            // enableConfirmHurryPriceButton is called.
            inHurryDialog.disableConfirmHurryPriceButton();
            // The listener is set before the animation starts, so it receives the animation's
            // events from the beginning.
            inHurryDialog.setPriceAnimatorListener(listener);
            inHurryDialog.animateAndUpdatePrice(price);
        }
    }

    public void enableConfirmHurryPriceButton() {
        if (inHurryDialog != null && inHurryDialog.getView() != null) {
            inHurryDialog.enableConfirmHurryPriceButton();
        }
    }

    public void hidePriceView() {
        if (inHurryDialog != null && inHurryDialog.getView() != null) {
            inHurryDialog.hidePriceView();
        }
    }

    public void showPriceCalculationErrorLayout() {
        if (inHurryDialog != null && inHurryDialog.getView() != null) {
            inHurryDialog.showPriceCalculationErrorLayout();
        }
    }

    public void hidePriceCalculationErrorLayout() {
        if (inHurryDialog != null && inHurryDialog.getView() != null) {
            inHurryDialog.hidePriceCalculationErrorLayout();
        }
    }
}
