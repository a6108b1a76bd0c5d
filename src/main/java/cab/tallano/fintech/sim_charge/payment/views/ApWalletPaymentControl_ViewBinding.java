/*
 * Binding object for ApWalletPaymentControl. Its constructor looks up each child by id in a source
 * view and stores it in the matching public field of the target. unbind clears those fields and
 * its own target reference. ApWalletPaymentControl obtains one on each attach and calls unbind on
 * detach.
 */
package cab.tallano.fintech.sim_charge.payment.views;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cab.tallano.snappuikit_old.TallanoSwitch;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public class ApWalletPaymentControl_ViewBinding implements Unbinder {
    private ApWalletPaymentControl target;

    public ApWalletPaymentControl_ViewBinding(ApWalletPaymentControl target) {
        // The one-argument form uses the control itself as the view tree to search.
        this(target, target);
    }

    public ApWalletPaymentControl_ViewBinding(ApWalletPaymentControl target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type, and the quoted
        // field name goes into that message.
        target.errorIconImageView = Utils.findRequiredViewAsType(source, R.id.error_icon_iv, "field 'errorIconImageView'", ImageView.class);
        target.titleMessageTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleMessageTextView'", AppCompatTextView.class);
        target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionButton'", MaterialButton.class);
        target.actionSwitch = Utils.findRequiredViewAsType(source, R.id.action_switch, "field 'actionSwitch'", TallanoSwitch.class);
        target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    }

    @Override
    public void unbind() {
        ApWalletPaymentControl target = this.target;
        // A second unbind throws, because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorIconImageView = null;
        target.titleMessageTextView = null;
        target.actionButton = null;
        target.actionSwitch = null;
        target.shimmerView = null;
    }
}
