/*
 * Links ZaltaRexConfirmPaymentView's annotated fields to the views with matching ids, and routes
 * clicks on the confirm and back views to pay and onBackClick. The constructor fills each field
 * from source, and the Utils.findRequired calls throw when an id is missing or has the wrong type.
 * It also keeps the two clicked views so unbind can remove their listeners. unbind clears the
 * fields and listeners and may run only once.
 */
package cab.tallano.fintech.internet_package.old_internet_package.internet_package_confirm_payment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.fintech.internet_package.old_internet_package.internet_package_list.cell.ZaltaRexViewWithOperator;
import cab.tallano.fintech.sim_charge.payment.views.PaymentReceiptItem;

import com.google.android.material.button.MaterialButton;

public class ZaltaRexConfirmPaymentView_ViewBinding implements Unbinder {
  private ZaltaRexConfirmPaymentView target;

  private View view7f0a01f4;

  private View view7f0a00e7;

  @UiThread
  public ZaltaRexConfirmPaymentView_ViewBinding(ZaltaRexConfirmPaymentView target) {
    // Uses the target view itself as the root that child views are searched under.
    this(target, target);
  }

  @UiThread
  public ZaltaRexConfirmPaymentView_ViewBinding(final ZaltaRexConfirmPaymentView target,
      View source) {
    this.target = target;

    View view;
    target.packageView = Utils.findRequiredViewAsType(source, R.id.packageView, "field 'packageView'", ZaltaRexViewWithOperator.class);
    // One lookup serves both the payButton field and the pay click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'payButton' and method 'pay'");
    target.payButton = Utils.castView(view, R.id.confirm_btn, "field 'payButton'", MaterialButton.class);
    view7f0a01f4 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so fast
    // double taps on confirm call pay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = view;
    view7f0a00e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.paymentReceiptAmountItem = Utils.findRequiredViewAsType(source, R.id.payment_receipt_amount_item, "field 'paymentReceiptAmountItem'", PaymentReceiptItem.class);
    target.paymentReceiptApWalletCreditItem = Utils.findRequiredViewAsType(source, R.id.payment_receipt_ap_wallet_credit_item, "field 'paymentReceiptApWalletCreditItem'", PaymentReceiptItem.class);
    target.paymentReceiptPayableAmountItem = Utils.findRequiredViewAsType(source, R.id.payment_receipt_payable_amount_item, "field 'paymentReceiptPayableAmountItem'", PaymentReceiptItem.class);
    target.loyaltyEarningTextView = Utils.findRequiredViewAsType(source, R.id.loyalty_earning_tv, "field 'loyaltyEarningTextView'", AppCompatTextView.class);
    target.loyaltyLayout = Utils.findRequiredView(source, R.id.loyalty_layout, "field 'loyaltyLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaltaRexConfirmPaymentView target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageView = null;
    target.payButton = null;
    target.back = null;
    target.paymentReceiptAmountItem = null;
    target.paymentReceiptApWalletCreditItem = null;
    target.paymentReceiptPayableAmountItem = null;
    target.loyaltyEarningTextView = null;
    target.loyaltyLayout = null;

    // Listeners are removed from the kept views so they no longer refer to the cleared target.
    view7f0a01f4.setOnClickListener(null);
    view7f0a01f4 = null;
    view7f0a00e7.setOnClickListener(null);
    view7f0a00e7 = null;
  }
}
