/*
 * Connects BillInfoView to its layout. The constructor looks up each required child by id, casts
 * it to the field's type and stores it on the target. It also attaches debounced click listeners
 * that call the view's handler methods. Each view that gets a listener is also kept in its own
 * field so unbind can detach it. unbind may run once: it nulls the target's bound fields, removes
 * all six listeners and throws on a second call.
 */
package cab.tallano.fintech.bill_payment.bill_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.snappuikit_old.LoadingButton;

public class BillInfoView_ViewBinding implements Unbinder {
  private BillInfoView target;

  /**
   * Kept even where the target also holds the view, because the back arrow and history views have
   * no target field and unbind needs every clicked view.
   */
  private View view7f0a010f;

  private View view7f0a0542;

  private View view7f0a0113;

  private View view7f0a07ca;

  private View view7f0a06b4;

  private View view7f0a0787;

  public BillInfoView_ViewBinding(BillInfoView target) {
    // With no separate source given, the target searches its own children.
    this(target, target);
  }

  public BillInfoView_ViewBinding(BillInfoView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.billIdInputEditText = Utils.findRequiredViewAsType(source, R.id.bill_id_input_et, "field 'billIdInputEditText'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bill_id_clear_iv, "field 'billIdClearIv' and method 'onBillIdClearClicked'");
    target.billIdClearIv = Utils.castView(view, R.id.bill_id_clear_iv, "field 'billIdClearIv'", ImageView.class);
    view7f0a010f = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap calls onBillIdClearClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBillIdClearClicked();
      }
    });
    target.paymentIdInputEditText = Utils.findRequiredViewAsType(source, R.id.payment_id_input_et, "field 'paymentIdInputEditText'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.payment_id_clear_iv, "field 'paymentIdClearIv' and method 'onPaymentIdClearClicked'");
    target.paymentIdClearIv = Utils.castView(view, R.id.payment_id_clear_iv, "field 'paymentIdClearIv'", ImageView.class);
    view7f0a0542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentIdClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_info_next_btn, "field 'billInfoNextBtn' and method 'onNextBtnClicked'");
    target.billInfoNextBtn = Utils.castView(view, R.id.bill_info_next_btn, "field 'billInfoNextBtn'", LoadingButton.class);
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClicked();
      }
    });
    // layoutError is declared as a plain View, so no cast is needed.
    target.layoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_bill_payment_scan_layout, "field 'scanBarcodeButtonLayout' and method 'onScanLayoutClicked'");
    target.scanBarcodeButtonLayout = view;
    view7f0a07ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanLayoutClicked();
      }
    });
    // This view has no target field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.tallano_bill_back_arrow_iv, "method 'onBackArrowLayoutClicked'");
    view7f0a06b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_payment_history, "method 'onBillHistoryClicked'");
    view7f0a0787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBillHistoryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BillInfoView target = this.target;
    // A second unbind finds target null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billIdInputEditText = null;
    target.billIdClearIv = null;
    target.paymentIdInputEditText = null;
    target.paymentIdClearIv = null;
    target.billInfoNextBtn = null;
    target.layoutError = null;
    target.tvErrorMessage = null;
    target.scanBarcodeButtonLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures the target.
    view7f0a010f.setOnClickListener(null);
    view7f0a010f = null;
    view7f0a0542.setOnClickListener(null);
    view7f0a0542 = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
    view7f0a07ca.setOnClickListener(null);
    view7f0a07ca = null;
    view7f0a06b4.setOnClickListener(null);
    view7f0a06b4 = null;
    view7f0a0787.setOnClickListener(null);
    view7f0a0787 = null;
  }
}
