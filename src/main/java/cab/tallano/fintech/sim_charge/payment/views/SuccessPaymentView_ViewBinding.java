/*
 * Binding object for SuccessPaymentView. Its constructor copies each child found by id in the
 * source view into the target's public fields, and unbind nulls those fields and drops the target.
 * SuccessPaymentView.init obtains one through ButterKnife.bind, passing the view as both target
 * and source.
 */
package cab.tallano.fintech.sim_charge.payment.views;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class SuccessPaymentView_ViewBinding implements Unbinder {
    private SuccessPaymentView target;

    public SuccessPaymentView_ViewBinding(SuccessPaymentView target) {
        // With no separate source, the search runs over the view's own tree.
        this(target, target);
    }

    public SuccessPaymentView_ViewBinding(SuccessPaymentView target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws with the field
        // named in the message, so the layout must contain all seven ids.
        target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionButton'", MaterialButton.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTextView'", TextView.class);
        target.transactionTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_value_tv, "field 'transactionTimeTextView'", TextView.class);
        target.transactionAmountTextView = Utils.findRequiredViewAsType(source, R.id.amount_value_tv, "field 'transactionAmountTextView'", TextView.class);
        target.transactionReferenceIdTextView = Utils.findRequiredViewAsType(source, R.id.reference_id_value_tv, "field 'transactionReferenceIdTextView'", TextView.class);
        target.loyaltyEarningTextView = Utils.findRequiredViewAsType(source, R.id.loyalty_earning_tv, "field 'loyaltyEarningTextView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SuccessPaymentView target = this.target;
        // Calling unbind twice throws, since the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionButton = null;
        target.titleTextView = null;
        target.messageTextView = null;
        target.transactionTimeTextView = null;
        target.transactionAmountTextView = null;
        target.transactionReferenceIdTextView = null;
        target.loyaltyEarningTextView = null;
    }
}
