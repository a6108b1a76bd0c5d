/*
 * Shows a bottom-sheet dialog that asks the user to confirm cancelling a pending ride request or
 * go back. Every constructor sets the content view and binds the four views through ButterKnife
 * before wiring clicks, so the views are ready as soon as the dialog is built. Taps on the cancel
 * area and on the return text go to a DialogListener given through setDialogListener. Until a
 * listener is set, those taps do nothing. hideLoading swaps the loading spinner for the cancel
 * label.
 */
package cab.tallano.passenger.units.request_ride_waiting;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import cab.snapp.snappdialog.widgets.SnappLoading;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RideRequestCancellationBottomSheet extends BottomSheetDialog {
    /**
     * Shared factory instance. The constructor that takes a marker only delegates to the private
     * one.
     */
    public static final Factory Companion = new Factory(null);
    @BindView(R.id.cancel_ride_request_view)
    public ConstraintLayout cancelRequestView;
    @BindView(R.id.cancel_ride_request_loading)
    public SnappLoading loading;
    /**
     * Stays null until setDialogListener is called. Both click handlers read it on every tap, so a
     * listener set after init still receives clicks.
     */
    public DialogListener mDialogListener;
    @BindView(R.id.cancel_ride_request_return_tv)
    public AppCompatTextView returnTv;
    @BindView(R.id.cancel_ride_request_cancel_tv)
    public AppCompatTextView cancelTv;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the sheet with the RoundedBottomSheet theme through the two-argument constructor.
         * A null context throws IllegalStateException before any dialog is created.
         */
        public final RideRequestCancellationBottomSheet getInstance(Context context) {
            if (context != null) {
                return new RideRequestCancellationBottomSheet(context, R.style.RoundedBottomSheet);
            }
            throw new IllegalStateException("Context must not be null!!".toString());
        }
    }

    public interface DialogListener {
        void onCancelRideClick();

        void onReturnClick();
    }

    public RideRequestCancellationBottomSheet(Context context) {
        super(context);
        init();
    }

    /**
     * Each view getter returns the bound view. It throws UninitializedPropertyAccessException
     * naming the field while the field is null, for example before binding or after the binding's
     * unbind has cleared it.
     */
    public final ConstraintLayout getCancelRequestView() {
        ConstraintLayout constraintLayout = this.cancelRequestView;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cancelRequestView");
        return null;
    }

    public final AppCompatTextView getCancelTv() {
        AppCompatTextView appCompatTextView = this.cancelTv;
        if (appCompatTextView != null) {
            return appCompatTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cancelTv");
        return null;
    }

    public final SnappLoading getLoading() {
        SnappLoading tallanoLoading = this.loading;
        if (tallanoLoading != null) {
            return tallanoLoading;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loading");
        return null;
    }

    public final AppCompatTextView getReturnTv() {
        AppCompatTextView appCompatTextView = this.returnTv;
        if (appCompatTextView != null) {
            return appCompatTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("returnTv");
        return null;
    }

    /**
     * Only hides the spinner and shows the cancel label. Nothing in this class makes the spinner
     * visible again, so whoever shows it must do that on the view directly.
     */
    public final void hideLoading() {
        getLoading().setVisibility(View.GONE);
        getCancelTv().setVisibility(View.VISIBLE);
    }

    public final void init() {
        // The layout has to be in place before binding, because the views are looked up inside the
        // dialog window's content.
        setContentView(R.layout.dialog_cancel_ride_request);
        // Fills the @BindView fields from this dialog's window. Without this step, every getter
        // above would throw.
        ButterKnife.bind(this, this);
        // Clicks are forwarded to the registered dialog listener, if any
        getCancelRequestView().setOnClickListener(view -> {
            if (mDialogListener != null) {
                mDialogListener.onCancelRideClick();
            }
        });
        getReturnTv().setOnClickListener(view -> {
            if (mDialogListener != null) {
                mDialogListener.onReturnClick();
            }
        });
    }

    /**
     * These setters reject null through checkNotNullParameter, so only the binding's unbind can
     * set a view field back to null.
     */
    public final void setCancelRequestView(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.cancelRequestView = constraintLayout;
    }

    public final void setCancelTv(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.cancelTv = appCompatTextView;
    }

    /**
     * Returns this so the call can be chained after getInstance. A null listener is rejected
     * rather than clearing the current one.
     */
    public final RideRequestCancellationBottomSheet setDialogListener(DialogListener dialogListener) {
        Intrinsics.checkNotNullParameter(dialogListener, "dialogListener");
        this.mDialogListener = dialogListener;
        return this;
    }

    public final void setLoading(SnappLoading tallanoLoading) {
        Intrinsics.checkNotNullParameter(tallanoLoading, "<set-?>");
        this.loading = tallanoLoading;
    }

    public final void setReturnTv(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.returnTv = appCompatTextView;
    }

    /**
     * The constructor the factory uses, with a theme resource id as the second argument.
     */
    public RideRequestCancellationBottomSheet(Context context, int i) {
        super(context, i);
        init();
    }

    public RideRequestCancellationBottomSheet(Context context, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        super(context, cancelable, onCancelListener);
        init();
    }
}
