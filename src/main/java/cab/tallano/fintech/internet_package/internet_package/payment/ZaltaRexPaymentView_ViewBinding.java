/*
 * Created by ButterKnife.bind for ZaltaRexPaymentView, this class resolves each view from source
 * with ButterKnife's findRequired helpers, which throw an exception naming the field when an id is
 * missing or the view has the wrong class, so a broken layout fails at inflation. Clicks reach the
 * presenter through debouncing listeners that hold target and check its presenter on each click.
 * The two clicked views are kept so unbind can detach their listeners after nulling the target's
 * fields.
 */
package cab.tallano.fintech.internet_package.internet_package.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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
 * Looks up every view field of ZaltaRexPaymentView by id and attaches the pay and
 * back-arrow click handlers. unbind undoes all of it and may run only once.
 */
public class ZaltaRexPaymentView_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null here is how a second unbind is detected.
	 */
	private ZaltaRexPaymentView target;

	/**
	 * Kept only so unbind can remove the listener set on it; the target's payButton field is
	 * nulled separately.
	 */
	private View payButtonView;
	private View toolbarBackArrowIconView;

	/**
	 * Searches the target's own children, the same as the two-argument form with source equal to
	 * target.
	 */
	@UiThread public ZaltaRexPaymentView_ViewBinding(ZaltaRexPaymentView target) {
		this(target, target);
	}

	@UiThread
	public ZaltaRexPaymentView_ViewBinding(final ZaltaRexPaymentView target, View source) {
		this.target = target;

		// The quoted strings appear only in the exception message when the id is missing or the
		// view has a different class.
		target.paymentVolumeTextView = Utils.findRequiredViewAsType(source,
			R.id.quick_pay_payment_volume_tv, "field 'paymentVolumeTextView'", TextView.class);
		target.paymentDurationTextView = Utils.findRequiredViewAsType(source,
			R.id.quick_pay_payment_duration_tv, "field 'paymentDurationTextView'", TextView.class);
		target.paymentShortInfoTextView = Utils.findRequiredViewAsType(source,
			R.id.quick_pay_short_info_tv, "field 'paymentShortInfoTextView'", TextView.class);
		target.paymentCostDescriptionTextView = Utils.findRequiredViewAsType(source,
			R.id.quick_pay_description_cost_tv, "field 'paymentCostDescriptionTextView'", TextView.class);
		target.paymentPhoneNumberTextView = Utils.findRequiredViewAsType(source,
			R.id.quick_pay_phone_number_tv, "field 'paymentPhoneNumberTextView'", TextView.class);
		target.operatorLogoImageView = Utils.findRequiredViewAsType(source,
			R.id.quick_pay_operator_logo_iv, "field 'operatorLogoImageView'", ImageView.class);
		target.operatorLogoBackground = Utils.findRequiredView(source,
			R.id.quick_pay_operator_logo_background, "field 'operatorLogoBackground'");
		target.paymentReceiptAmountItem = Utils.findRequiredViewAsType(source,
			R.id.payment_receipt_amount_item, "field 'paymentReceiptAmountItem'", PaymentReceiptItem.class);
		target.paymentReceiptApWalletCreditItem = Utils.findRequiredViewAsType(source,
			R.id.payment_receipt_ap_wallet_credit_item, "field 'paymentReceiptApWalletCreditItem'",
			PaymentReceiptItem.class);
		target.paymentReceiptPayableAmountItem = Utils.findRequiredViewAsType(source,
			R.id.payment_receipt_payable_amount_item, "field 'paymentReceiptPayableAmountItem'",
			PaymentReceiptItem.class);
		target.errorMessageTextView = Utils.findRequiredViewAsType(source,
			R.id.tv_error_message, "field 'errorMessageTextView'", TextView.class);
		target.errorLayout = Utils.findRequiredView(source, R.id.layout_error, "field 'errorLayout'");
		target.loyaltyEarningTextView = Utils.findRequiredViewAsType(source,
			R.id.loyalty_earning_tv, "field 'loyaltyEarningTextView'", AppCompatTextView.class);
		target.loyaltyLayout = Utils.findRequiredView(source, R.id.loyalty_layout, "field 'loyaltyLayout'");
		target.apWalletControlView = Utils.findRequiredViewAsType(source,
			R.id.ap_wallet_control_view, "field 'apWalletControlView'", ApWalletPaymentControl.class);
		// One lookup serves both the payButton field and the confirm click handler. It is then
		// cast to TallanoButton.
		View view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'payButton' and method 'onConfirmButtonClicked'");
		target.payButton = Utils.castView(view, R.id.confirm_btn, "field 'payButton'", TallanoButton.class);
		payButtonView = view;
		// The debouncing listener drops taps that follow one another too quickly, and the
		// presenter check drops clicks before setPresenter has run.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				if (target.presenter != null) {
					target.presenter.onConfirmButtonClicked();
				}
			}
		});
		target.successPaymentView = Utils.findRequiredViewAsType(source,
			R.id.success_payment_view, "field 'successPaymentView'", SuccessPaymentView.class);
		target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'toolbarTitle'",
			TextView.class);

		// Only a click handler is bound here; the back arrow has no field on the target and is
		// reached only through toolbarBackArrowIconView.
		view = Utils.findRequiredView(source, R.id.toolbar_back_arrow_icon_iv,
			"method 'onToolbarBackIconClicked'");
		toolbarBackArrowIconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				if (target.presenter != null) {
					target.presenter.onToolbarBackIconClicked();
				}
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// The field is copied to a local and cleared before anything else, so a second call finds
		// null and throws IllegalStateException.
		ZaltaRexPaymentView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling these fields is what the errorLayout and errorMessageTextView null checks in the
		// view's banner animation listeners guard against.
		target.paymentVolumeTextView = null;
		target.paymentDurationTextView = null;
		target.paymentShortInfoTextView = null;
		target.paymentCostDescriptionTextView = null;
		target.paymentPhoneNumberTextView = null;
		target.operatorLogoImageView = null;
		target.operatorLogoBackground = null;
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
		target.toolbarTitle = null;

		// Removing the listeners drops their captured reference to target, so these views no
		// longer keep the unbound ZaltaRexPaymentView reachable through them.
		payButtonView.setOnClickListener(null);
		payButtonView = null;
		toolbarBackArrowIconView.setOnClickListener(null);
		toolbarBackArrowIconView = null;
	}
}
