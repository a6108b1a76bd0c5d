/*
 * Connects DorraToPaymentView to the children of a root view. The constructor looks up each
 * required id, assigns the view's fields with a cast to their declared types, and attaches
 * debouncing click listeners to the confirm button and the toolbar back arrow. Each listener calls
 * the presenter only if one is set. A missing id or a wrong view type makes the lookup throw, so
 * the layout must contain every listed view. unbind reverses the binding once: it nulls the fields
 * and detaches both listeners, and a second call throws.
 */
package cab.tallano.fintech.sim_charge.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.fintech.sim_charge.payment.views.ApWalletPaymentControl;
import cab.tallano.fintech.sim_charge.payment.views.PaymentReceiptItem;
import cab.tallano.fintech.sim_charge.payment.views.SuccessPaymentView;
import cab.tallano.snappuikit.TallanoButton;

/**
 * Binds DorraToPaymentView's fields and its confirm and back click handlers to views found under
 * source. unbind reverses all of it.
 */
public class DorraToPaymentView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private DorraToPaymentView target;

    /**
     * Holds the two views that got listeners so that unbind can detach them.
     */
    private View view7f0a075b;
    private View view7f0a01f4;

    public DorraToPaymentView_ViewBinding(DorraToPaymentView target) {
        // Uses the view itself as the root that all ids are searched under.
        this(target, target);
    }

    public DorraToPaymentView_ViewBinding(final DorraToPaymentView target, View source) {
        this.target = target;

        View view;
        target.paymentTitleTextView = Utils.findRequiredViewAsType(source, R.id.payment_title_tv, "field 'paymentTitleTextView'", TextView.class);
        target.paymentAmountTextView = Utils.findRequiredViewAsType(source, R.id.payment_amount_tv, "field 'paymentAmountTextView'", TextView.class);
        target.operatorLogoImageView = Utils.findRequiredViewAsType(source, R.id.payment_operator_logo_iv, "field 'operatorLogoImageView'", ImageView.class);
        target.operatorLogoBackground = Utils.findRequiredView(source, R.id.payment_operator_logo_background, "field 'operatorLogoBackground'");
        target.paymentDescription = Utils.findRequiredViewAsType(source, R.id.payment_description, "field 'paymentDescription'", TextView.class);
        target.paymentReceiptAmountItem = Utils.findRequiredViewAsType(source, R.id.payment_receipt_amount_item, "field 'paymentReceiptAmountItem'", PaymentReceiptItem.class);
        target.paymentReceiptApWalletCreditItem = Utils.findRequiredViewAsType(source, R.id.payment_receipt_ap_wallet_credit_item, "field 'paymentReceiptApWalletCreditItem'", PaymentReceiptItem.class);
        target.paymentReceiptPayableAmountItem = Utils.findRequiredViewAsType(source, R.id.payment_receipt_payable_amount_item, "field 'paymentReceiptPayableAmountItem'", PaymentReceiptItem.class);
        target.errorMessageTextView = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'errorMessageTextView'", TextView.class);
        target.errorLayout = Utils.findRequiredView(source, R.id.layout_error, "field 'errorLayout'");
        target.loyaltyEarningTextView = Utils.findRequiredViewAsType(source, R.id.loyalty_earning_tv, "field 'loyaltyEarningTextView'", AppCompatTextView.class);
        target.loyaltyLayout = Utils.findRequiredView(source, R.id.loyalty_layout, "field 'loyaltyLayout'");
        target.apWalletControlView = Utils.findRequiredViewAsType(source, R.id.ap_wallet_control_view, "field 'apWalletControlView'", ApWalletPaymentControl.class);
        // The confirm button is looked up once and serves both as the payButton field and as the
        // click target, and the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'payButton' and method 'onConfirmButtonClicked'");
        target.payButton = Utils.castView(view, R.id.confirm_btn, "field 'payButton'", TallanoButton.class);
        view7f0a01f4 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not reach
        // onConfirmButtonClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Taps before setPresenter are ignored.
                if (target.presenter != null) {
                    target.presenter.onConfirmButtonClicked();
                }
            }
        });
        target.successPaymentView = Utils.findRequiredViewAsType(source, R.id.success_payment_view, "field 'successPaymentView'", SuccessPaymentView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        // The back arrow gets a listener but no field, so its description names only the method.
        view = Utils.findRequiredView(source, R.id.toolbar_back_arrow_icon_iv, "method 'onToolbarBackIconClicked'");
        view7f0a075b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (target.presenter != null) {
                    target.presenter.onToolbarBackIconClicked();
                }
            }
        });
    }

    @Override
    public void unbind() {
        DorraToPaymentView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind fail the check above.
        this.target = null;

        target.paymentTitleTextView = null;
        target.paymentAmountTextView = null;
        target.operatorLogoImageView = null;
        target.operatorLogoBackground = null;
        target.paymentDescription = null;
        target.paymentReceiptAmountItem = null;
        target.paymentReceiptApWalletCreditItem = null;
        target.paymentReceiptPayableAmountItem = null;
        target.errorMessageTextView = null;
        target.errorLayout = null;
        target.loyaltyEarningTextView = null;
        target.loyaltyLayout = null;
        target.apWalletControlView = null;
        target.payButton = null;
        target.successPaymentView = null;
        target.loadingView = null;

        // The listeners capture target, so removing them stops the buttons from keeping the
        // unbound view reachable.
        view7f0a01f4.setOnClickListener(null);
        view7f0a01f4 = null;
        view7f0a075b.setOnClickListener(null);
        view7f0a075b = null;
    }
}
