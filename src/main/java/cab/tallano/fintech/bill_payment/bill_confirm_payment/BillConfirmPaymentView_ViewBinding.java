/*
 * Connects BillConfirmPaymentView's nine view fields and three click handlers to children of a
 * source view, and unbind reverses all of it. Every lookup is required, so a layout missing any id
 * fails at construction with a message naming the field or method. The three clickable views are
 * kept in private fields only so that unbind can detach their listeners.
 */
package cab.tallano.fintech.bill_payment.bill_confirm_payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.snappuikit_old.LoadingButton;

public class BillConfirmPaymentView_ViewBinding implements Unbinder {

    private BillConfirmPaymentView target;

    private View confirmButtonView;
    private View backArrowView;
    private View billInfoView;

    public BillConfirmPaymentView_ViewBinding(BillConfirmPaymentView target) {
        // The view searches its own children.
        this(target, target);
    }

    public BillConfirmPaymentView_ViewBinding(BillConfirmPaymentView target, View source) {

        this.target = target;

        target.ivBillType = Utils.findRequiredViewAsType(source, R.id.bill_type_icon, "field 'ivBillType'", ImageView.class);
        target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
        target.tvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
        target.tvBillId = Utils.findRequiredViewAsType(source, R.id.tv_bill_id, "field 'tvBillId'", TextView.class);
        target.tvPaymentId = Utils.findRequiredViewAsType(source, R.id.tv_payment_id, "field 'tvPaymentId'", TextView.class);
        // The confirm button is looked up once as a plain View and then used three ways: cast to
        // LoadingButton for the field, given the click listener, and kept in confirmButtonView for
        // unbind.
        View view = Utils.findRequiredView(source, R.id.bill_confirm_payment_btn, "field 'billConfirmPaymentBtn' and method 'onBillConfirmPaymentClicked'");
        // The cast throws if the view with this id is not a LoadingButton.
        target.billConfirmPaymentBtn = Utils.castView(view, R.id.bill_confirm_payment_btn, "field 'billConfirmPaymentBtn'", LoadingButton.class);
        confirmButtonView = view;
        // Debouncing drops repeated quick taps. This works alongside the loading check in
        // onBillConfirmPaymentClicked to guard against double submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBillConfirmPaymentClicked();
            }

        });
        target.tvPayableAmount = Utils.findRequiredViewAsType(source, R.id.tv_payable_amount, "field 'tvPayableAmount'", TextView.class);
        // layoutError is bound as a plain View because the target only changes its position,
        // visibility and animation.
        target.layoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        backArrowView = Utils.findRequiredView(source, R.id.tallano_bill_back_arrow_iv, "method 'onBackArrowLayoutClicked'");
        backArrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackArrowLayoutClicked();
            }

        });
        billInfoView = Utils.findRequiredView(source, R.id.bill_info_background, "method 'onBillClicked'");
        billInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBillClicked();
            }

        });
    }

    @Override
    public void unbind() {
        BillConfirmPaymentView target = this.target;
        // Unbinding twice throws, because this.target is cleared first and a second call then
        // finds it null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields lets the views be released, and any later use of them through the
        // target fails with a null pointer.
        target.ivBillType = null;
        target.tvBillType = null;
        target.tvBillAmount = null;
        target.tvBillId = null;
        target.tvPaymentId = null;
        target.billConfirmPaymentBtn = null;
        target.tvPayableAmount = null;
        target.layoutError = null;
        target.tvErrorMessage = null;

        // Each listener is detached so its view no longer calls back into the target.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        billInfoView.setOnClickListener(null);
        billInfoView = null;

    }

}
