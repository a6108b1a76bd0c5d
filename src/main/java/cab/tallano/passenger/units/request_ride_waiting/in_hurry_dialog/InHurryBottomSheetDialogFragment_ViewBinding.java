/*
 * Ties the hurry sheet's fields to views found under a given root and attaches click listeners to
 * the previous-price button, the confirm button and the retry text. Each listener is a
 * DebouncingOnClickListener subclass that holds the fragment and forwards doClick to one fragment
 * method, which then calls the fragment's callback. The three clickable views are kept here so
 * that unbind can detach their listeners. unbind clears the five view fields, removes the
 * listeners, and throws if it runs a second time.
 */
package cab.tallano.passenger.units.request_ride_waiting.in_hurry_dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.passenger.units.footer.ride_request_footer.TallanoCountingTextView;

public final class InHurryBottomSheetDialogFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can detach the listeners. retryPriceCalculationView is the one clickable
     * view the fragment has no field for.
     */
    private View confirmButtonView;
    private InHurryBottomSheetDialogFragment target;
    private View previousPriceButtonView;
    private View retryPriceCalculationView;

    /**
     * DebouncingOnClickListener ignores taps that arrive before it re-enables itself after a
     * handled one, so a quick double tap reaches the fragment once.
     */
    public class PreviousPriceClickListener extends DebouncingOnClickListener {
        public final InHurryBottomSheetDialogFragment fragment;

        public PreviousPriceClickListener(InHurryBottomSheetDialogFragment inHurryBottomSheetDialogFragment) {
            this.fragment = inHurryBottomSheetDialogFragment;
        }

        @Override
        public void doClick(View view) {
            this.fragment.onPreviousPriceButtonClicked();
        }
    }

    public class ConfirmClickListener extends DebouncingOnClickListener {
        public final InHurryBottomSheetDialogFragment fragment;

        public ConfirmClickListener(InHurryBottomSheetDialogFragment inHurryBottomSheetDialogFragment) {
            this.fragment = inHurryBottomSheetDialogFragment;
        }

        @Override
        public void doClick(View view) {
            this.fragment.onConfirmHurryPriceClicked();
        }
    }

    public class RetryClickListener extends DebouncingOnClickListener {
        public final InHurryBottomSheetDialogFragment fragment;

        public RetryClickListener(InHurryBottomSheetDialogFragment inHurryBottomSheetDialogFragment) {
            this.fragment = inHurryBottomSheetDialogFragment;
        }

        @Override
        public void doClick(View view) {
            this.fragment.onRetryCalculatePriceClicked();
        }
    }

    public InHurryBottomSheetDialogFragment_ViewBinding(InHurryBottomSheetDialogFragment inHurryBottomSheetDialogFragment, View view) {
        this.target = inHurryBottomSheetDialogFragment;
        // findRequiredView throws IllegalStateException quoting the field and method description
        // when the id is absent. castView then checks that the view is an AppCompatTextView.
        View previousPriceView = Utils.findRequiredView(view, R.id.btn_previous_price, "field 'previousPriceView' and method 'onPreviousPriceButtonClicked'");
        inHurryBottomSheetDialogFragment.previousPriceView = Utils.castView(previousPriceView, R.id.btn_previous_price, "field 'previousPriceView'", AppCompatTextView.class);
        this.previousPriceButtonView = previousPriceView;
        // The listener holds the fragment rather than this binding, so a tap reaches the fragment
        // method whether or not the binding object is still referenced.
        previousPriceView.setOnClickListener(new PreviousPriceClickListener(inHurryBottomSheetDialogFragment));
        View confirmView = Utils.findRequiredView(view, R.id.btn_confirm, "field 'confirmButton' and method 'onConfirmHurryPriceClicked'");
        inHurryBottomSheetDialogFragment.confirmButton = Utils.castView(confirmView, R.id.btn_confirm, "field 'confirmButton'", AppCompatButton.class);
        this.confirmButtonView = confirmView;
        confirmView.setOnClickListener(new ConfirmClickListener(inHurryBottomSheetDialogFragment));
        // priceCurrencyTextView and calculationErrorLayout are declared as plain View, so they
        // need no type cast, unlike the counting view.
        inHurryBottomSheetDialogFragment.priceCountingTextView = Utils.findRequiredViewAsType(view, R.id.tv_price_counting, "field 'priceCountingTextView'", TallanoCountingTextView.class);
        inHurryBottomSheetDialogFragment.priceCurrencyTextView = Utils.findRequiredView(view, R.id.view_ride_options_price_currency_tv, "field 'priceCurrencyTextView'");
        inHurryBottomSheetDialogFragment.calculationErrorLayout = Utils.findRequiredView(view, R.id.calculation_error_layout, "field 'calculationErrorLayout'");
        // The retry view is looked up only to attach its click listener. No fragment field
        // receives it.
        View retryView = Utils.findRequiredView(view, R.id.retry_price_calculation_tv, "method 'onRetryCalculatePriceClicked'");
        this.retryPriceCalculationView = retryView;
        retryView.setOnClickListener(new RetryClickListener(inHurryBottomSheetDialogFragment));
    }

    @Override
    public void unbind() {
        InHurryBottomSheetDialogFragment inHurryBottomSheetDialogFragment = this.target;
        if (inHurryBottomSheetDialogFragment != null) {
            // Nulling target first means a second unbind takes the exception path instead of
            // touching views that are already cleared.
            this.target = null;
            inHurryBottomSheetDialogFragment.previousPriceView = null;
            inHurryBottomSheetDialogFragment.confirmButton = null;
            inHurryBottomSheetDialogFragment.priceCountingTextView = null;
            inHurryBottomSheetDialogFragment.priceCurrencyTextView = null;
            inHurryBottomSheetDialogFragment.calculationErrorLayout = null;
            // Removing the listeners stops these views from holding the fragment through them
            // after unbind.
            this.previousPriceButtonView.setOnClickListener(null);
            this.previousPriceButtonView = null;
            this.confirmButtonView.setOnClickListener(null);
            this.confirmButtonView = null;
            this.retryPriceCalculationView.setOnClickListener(null);
            this.retryPriceCalculationView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
