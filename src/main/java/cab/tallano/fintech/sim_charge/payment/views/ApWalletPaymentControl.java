/*
 * Compound view that shows one of four wallet payment states: a loading shimmer, an activation
 * prompt, a retry prompt after an error, or an enabled switch with a usage message. Every
 * constructor inflates the layout, but the child view fields are bound only when the view is
 * attached, and they are released again on detach. The stored state drives two things. applyState
 * resets every child and then shows only the parts for that state. The action button's click
 * handler uses it to report activation or retry to the Callback. Switch toggles reach the same
 * Callback through switchListener.
 */
package cab.tallano.fintech.sim_charge.payment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cab.tallano.snappuikit_old.TallanoSwitch;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;

/**
 * <i>ap_wallet_payment_control__compound.xml</i> compound
 */
public class ApWalletPaymentControl extends ConstraintLayout {
    /**
     * Holds the binding made on attach; unbinding it on detach sets the bound view fields back to
     * null.
     */
    public Unbinder unbinder;
    /**
     * Starts as LOADING, so the first applyState after attach shows the shimmer unless another
     * state was stored earlier.
     */
    public ControlState state = ControlState.LOADING;
    /**
     * May be null; the click handler and switchListener both check it and drop the event when no
     * callback is set.
     */
    public Callback callback;

    @BindView(R.id.error_icon_iv) public ImageView errorIconImageView;
    @BindView(R.id.title) public AppCompatTextView titleMessageTextView;
    @BindView(R.id.action_btn) public MaterialButton actionButton;
    @BindView(R.id.action_switch) public TallanoSwitch actionSwitch;
    @BindView(R.id.shimmer_view) public ShimmerFrameLayout shimmerView;

    /*-------------------------------- Constructor(s) --------------------------------*/
    public ApWalletPaymentControl(Context context) {
        super(context);
        // Inflates the layout with this view as its parent; the annotated fields stay null until
        // onAttachedToWindow binds them.
        inflate(context, R.layout.ap_wallet_payment_control__compound, this);
    }

    public ApWalletPaymentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ap_wallet_payment_control__compound, this);
    }

    public ApWalletPaymentControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.ap_wallet_payment_control__compound, this);
    }

    public ApWalletPaymentControl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.ap_wallet_payment_control__compound, this);
    }

    /*-------------------------------- Initializer(s) --------------------------------*/
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding happens on every attach because onDetachedFromWindow unbinds, so code that
        // touches the view fields must run after this point.
        unbinder = ButterKnife.bind(this, this);

        // Attaches the shared switchListener, the same instance that
        // setActionSwitchStateWithoutTrigger restores after a silent change.
        actionSwitch.setOnCheckedChangeListener(switchListener);
        actionButton.setOnClickListener(v -> {
            if (callback != null) {
                // One button serves two states: the state at click time picks activation or retry.
                // Clicks in LOADING or ENABLED, where applyState keeps the button invisible, call
                // nothing.
                switch (state) {
                    case NOT_REGISTERED:
                        callback.onActivationButtonClicked();
                        break;
                    case HAS_ERROR:
                        callback.onRetryButtonClicked();
                        break;
                }
            }
        });
        // Re-applies the stored state now that the views are bound, so the children match whatever
        // state is held at attach time.
        applyState();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unbinder is null only before the first attach.
        if (unbinder != null) unbinder.unbind();
    }

    /*-------------------------------- Helper(s) --------------------------------*/
    public final String getResourceString(@StringRes int stringResId) {
        return getResources().getString(stringResId);
    }

    /**
     * Hides every child first (error icon and shimmer gone, button, switch and title invisible)
     * and stops the shimmer; because of this reset, each case below only has to show and style the
     * views it needs.
     */
    public final void applyState() {
        ViewExtensions.gone(errorIconImageView);
        ViewExtensions.invisible(actionButton);
        ViewExtensions.invisible(actionSwitch);
        ViewExtensions.invisible(titleMessageTextView);
        ViewExtensions.gone(shimmerView);
        shimmerView.stopShimmer();

        // In the layout editor preview the stored state is ignored and the enabled look, switch
        // plus usage text, is drawn instead.
        if (isInEditMode()) {
            ViewExtensions.visible(actionSwitch);

            ViewExtensions.visible(titleMessageTextView);
            titleMessageTextView.setTextColor(ViewResourcesKt.getColor(this, R.color.carbon_gray));
            // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX; the default
            // unit of setTextSize is sp, which would scale the value a second time.
            titleMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_large));
            titleMessageTextView.setText(getResourceString(R.string.fintech_ap_wallet_usage));
        } else {
            switch (state) {
                case LOADING:
                    ViewExtensions.visible(shimmerView);
                    shimmerView.startShimmer();
                    break;
                case NOT_REGISTERED:
                    actionButton.setText(ViewResourcesKt.getString(this, R.string.fintech_ap_wallet_activation_button_text, ""));
                    ViewExtensions.visible(actionButton);
                    actionButton.setTextColor(ViewResourcesKt.getColor(this, R.color.fintech_primary_color));
                    actionButton.setStrokeColorResource(R.color.fintech_primary_color);

                    ViewExtensions.visible(titleMessageTextView);
                    titleMessageTextView.setTextColor(ViewResourcesKt.getColor(this, R.color.carbon_gray));
                    titleMessageTextView.setTypeface(ViewResourcesKt.getFont(getContext(), R.font.cairo_light));
                    titleMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_large));
                    titleMessageTextView.setText(getResourceString(R.string.fintech_ap_wallet_is_not_enabled));
                    break;
                // Differs from NOT_REGISTERED in the button colours and in a red, semi-bold title
                // at medium rather than large size; the error icon stays gone.
                case HAS_ERROR:
                    actionButton.setText(ViewResourcesKt.getString(this, R.string.fintech_ap_wallet_retry_button_text, ""));
                    ViewExtensions.visible(actionButton);
                    actionButton.setTextColor(ViewResourcesKt.getColor(this, R.color.surface_dark));
                    actionButton.setStrokeColorResource(R.color.surface_dark_2);

                    ViewExtensions.visible(titleMessageTextView);
                    titleMessageTextView.setTextColor(ViewResourcesKt.getColor(this, R.color.error_red));
                    titleMessageTextView.setTypeface(ViewResourcesKt.getFont(getContext(), R.font.cairo_semi_bold));
                    titleMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_medium));
                    titleMessageTextView.setText(getResourceString(R.string.fintech_ap_retry_message));
                    break;
                // Only this state shows the switch; its checked value is not set here and comes
                // from setActionSwitchStateWithoutTrigger or from the user.
                case ENABLED:
                    ViewExtensions.visible(actionSwitch);

                    ViewExtensions.visible(titleMessageTextView);
                    titleMessageTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.carbon_gray));
                    titleMessageTextView.setTypeface(ViewResourcesKt.getFont(getContext(), R.font.cairo_light));
                    titleMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_large));
                    titleMessageTextView.setText(getResourceString(R.string.fintech_ap_wallet_usage));
                    break;
            }
        }
    }

    /*-------------------------------- Listener(s) --------------------------------*/
    public TallanoSwitch.OnCheckedChangeListener switchListener = (buttonView, isChecked) -> {
        if (callback != null) {
            callback.onSwitchButtonChanges(isChecked);
        }
    };

    /*-------------------------------- Public Method(s) --------------------------------*/
    public void setActionSwitchStateWithoutTrigger(boolean isChecked) {
        // Removing the listener first keeps setChecked from reaching
        // callback.onSwitchButtonChanges, so a caller can show a known value without it being
        // reported back as a user change.
        actionSwitch.setOnCheckedChangeListener(null);
        actionSwitch.setChecked(isChecked);
        actionSwitch.setOnCheckedChangeListener(switchListener);
    }

    /*-------------------------------- Setter(s) --------------------------------*/
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setState(ControlState state) {
        // An unchanged state returns early, so repeated calls with one value neither restart the
        // shimmer nor rebuild the texts; call applyState directly to force a redraw.
        if (this.state == state) return;
        this.state = state;
        applyState();
    }

    /*-------------------------------- Sub Class(es) --------------------------------*/
    public interface Callback {
        void onActivationButtonClicked();

        void onSwitchButtonChanges(boolean isChecked);

        void onRetryButtonClicked();
    }

    public enum ControlState {
        ENABLED,
        HAS_ERROR,
        NOT_REGISTERED,
        LOADING
    }
}
