/*
 * Bottom-sheet fragment that shows a "hurry" price with a counting animation, a confirm button, a
 * previous-price action and a retry action for a failed price calculation. It implements
 * InHurryPriceView, whose methods only forward to the counting view, the currency view, the
 * confirm button and the error layout's visibility. User actions and the dialog being shown are
 * reported to the InHurryCallback given to newInstance. Views are bound in onViewCreated, so the
 * view methods work only once the fragment's view exists.
 */
package cab.tallano.passenger.units.request_ride_waiting.in_hurry_dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cab.tallano.passenger.units.footer.ride_request_footer.TallanoCountingTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InHurryBottomSheetDialogFragment extends BottomSheetDialogFragment implements InHurryPriceView {
    public static final String TAG = "RequestRideWaitingInHurryBottomSheetDialogFragment";
    /**
     * Null only when the no-argument constructor was used. onCreate then dismisses the sheet.
     */
    public final InHurryCallback callback;
    @BindView(R.id.calculation_error_layout)
    public View calculationErrorLayout;
    @BindView(R.id.btn_confirm)
    public AppCompatButton confirmButton;
    @BindView(R.id.btn_previous_price)
    public AppCompatTextView previousPriceView;
    @BindView(R.id.tv_price_counting)
    public TallanoCountingTextView priceCountingTextView;
    @BindView(R.id.view_ride_options_price_currency_tv)
    public View priceCurrencyTextView;
    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The only factory path, and it always supplies a non-null callback.
         */
        public final InHurryBottomSheetDialogFragment newInstance(InHurryCallback inHurryCallback) {
            Intrinsics.checkNotNullParameter(inHurryCallback, "callback");
            return new InHurryBottomSheetDialogFragment(inHurryCallback);
        }
    }

    public interface InHurryCallback {
        void onConfirmHurryPriceClicked();

        void onDialogShown();

        void onPreviousPriceButtonClicked();

        void onRetryCalculatePriceClicked();
    }

    /**
     * The system's constructor when it recreates the sheet: there is no callback, so the sheet
     * closes itself (onCreate).
     */
    public InHurryBottomSheetDialogFragment() {
        this.callback = null;
    }

    public InHurryBottomSheetDialogFragment(InHurryCallback inHurryCallback) {
        Intrinsics.checkNotNullParameter(inHurryCallback, "callback");
        this.callback = inHurryCallback;
    }

    @Override
    public void animateAndUpdatePrice(int price) {
        // Passes the price, boxed as an Integer, to the counting view's animateFromZero.
        // animateText passes its Integer through unchanged.
        getPriceCountingTextView().animateFromZero(Integer.valueOf(price));
    }

    @Override
    public void animateText(Integer price) {
        getPriceCountingTextView().animateText(price);
    }

    @Override
    public void disableConfirmHurryPriceButton() {
        // Disabling the confirm button also stops its ConfirmClickListener from firing, so no
        // confirm reaches the callback while it is off.
        getConfirmButton().setEnabled(false);
    }

    @Override
    public void enableConfirmHurryPriceButton() {
        getConfirmButton().setEnabled(true);
    }

    /**
     * Each view getter returns the bound view. It throws UninitializedPropertyAccessException with
     * the field name before onViewCreated binds the views or after the binding's unbind clears
     * them.
     */
    public final View getCalculationErrorLayout() {
        View view = this.calculationErrorLayout;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("calculationErrorLayout");
        return null;
    }

    /**
     * May return null for an instance built with the no-argument constructor.
     */
    public final InHurryCallback getCallback() {
        return this.callback;
    }

    public final AppCompatButton getConfirmButton() {
        AppCompatButton appCompatButton = this.confirmButton;
        if (appCompatButton != null) {
            return appCompatButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
        return null;
    }

    public final AppCompatTextView getPreviousPriceView() {
        AppCompatTextView appCompatTextView = this.previousPriceView;
        if (appCompatTextView != null) {
            return appCompatTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("previousPriceView");
        return null;
    }

    public final TallanoCountingTextView getPriceCountingTextView() {
        TallanoCountingTextView tallanoCountingTextView = this.priceCountingTextView;
        if (tallanoCountingTextView != null) {
            return tallanoCountingTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("priceCountingTextView");
        return null;
    }

    public final View getPriceCurrencyTextView() {
        View view = this.priceCurrencyTextView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("priceCurrencyTextView");
        return null;
    }

    @Override
    public void hidePriceCalculationErrorLayout() {
        // INVISIBLE keeps the error layout's space reserved. hidePriceView uses GONE, which lets
        // the space of the price views collapse.
        getCalculationErrorLayout().setVisibility(View.INVISIBLE);
    }

    @Override
    public void hidePriceView() {
        // The number and its currency are hidden together, and showPriceView shows them together,
        // so neither appears without the other.
        getPriceCountingTextView().setVisibility(View.GONE);
        getPriceCurrencyTextView().setVisibility(View.GONE);
    }

    /**
     * The binding's ConfirmClickListener calls this on each tap and passes straight to the
     * callback. Previous-price and retry taps are handled the same way.
     */
    @OnClick({2131362092})
    public final void onConfirmHurryPriceClicked() {
        this.callback.onConfirmHurryPriceClicked();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate, before onCreateDialog builds the dialog, so the
        // RoundBottomSheet theme reaches it. 0 is DialogFragment.STYLE_NORMAL.
        setStyle(0, R.style.RoundBottomSheet);
        // A recreated instance has no callback to report to, so it closes itself. Allowing state
        // loss lets the dismiss go ahead even after state has been saved.
        if (callback == null) dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        // Notifies the callback once the dialog is on screen
        onCreateDialog.setOnShowListener(dialogInterface -> callback.onDialogShown());
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_bottom_sheet_ride_waiting_in_hurry, viewGroup, false);
        return inflate;
    }

    @OnClick({2131362094})
    public final void onPreviousPriceButtonClicked() {
        this.callback.onPreviousPriceButtonClicked();
    }

    @OnClick({2131363316})
    public final void onRetryCalculatePriceClicked() {
        this.callback.onRetryCalculatePriceClicked();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Binding here sets every view field and the three click listeners. Before this runs, the
        // InHurryPriceView methods would throw from the getters.
        ButterKnife.bind(this, view);
    }

    /**
     * These setters reject null, so only the binding's unbind can clear a view field.
     */
    public final void setCalculationErrorLayout(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.calculationErrorLayout = view;
    }

    public final void setConfirmButton(AppCompatButton appCompatButton) {
        Intrinsics.checkNotNullParameter(appCompatButton, "<set-?>");
        this.confirmButton = appCompatButton;
    }

    public final void setPreviousPriceView(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.previousPriceView = appCompatTextView;
    }

    @Override
    public void setPriceAnimatorListener(Animator.AnimatorListener animatorListener) {
        getPriceCountingTextView().setAnimatorListener(animatorListener);
    }

    public final void setPriceCountingTextView(TallanoCountingTextView tallanoCountingTextView) {
        Intrinsics.checkNotNullParameter(tallanoCountingTextView, "<set-?>");
        this.priceCountingTextView = tallanoCountingTextView;
    }

    public final void setPriceCurrencyTextView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.priceCurrencyTextView = view;
    }

    @Override
    public void setPriceEndValue(int price) {
        // The start value, end value and format are handed to the counting view unchanged. This
        // class does no range or order checking on the two values.
        getPriceCountingTextView().setEndValue(price);
    }

    @Override
    public void setPriceFormat(String format) {
        getPriceCountingTextView().setFormat(format);
    }

    @Override
    public void setPriceStartValue(int price) {
        getPriceCountingTextView().setStartValue(price);
    }

    @Override
    public void showPriceCalculationErrorLayout() {
        getCalculationErrorLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void showPriceView() {
        getPriceCountingTextView().setVisibility(View.VISIBLE);
        getPriceCurrencyTextView().setVisibility(View.VISIBLE);
    }

    @Override
    public void updatePrice(String price) {
        // Sets the displayed text directly, without the counting view's animation.
        getPriceCountingTextView().setText(price);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
