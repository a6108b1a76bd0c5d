/*
 * Fills PromoBottomSheetDialog's five view fields with views looked up by id, and sets them back
 * to null in unbind.
 */
package cab.snapp.passenger.units.footer.promo_dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cab.snapp.snappuikit_old.TallanoHorizontalProgressBar;

public class PromoBottomSheetDialog_ViewBinding implements Unbinder {
    private PromoBottomSheetDialog target;

    @UiThread
    public PromoBottomSheetDialog_ViewBinding(PromoBottomSheetDialog target) {
        // With no source view given, the lookup searches the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromoBottomSheetDialog_ViewBinding(PromoBottomSheetDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted string names the field in that error.
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.view_promo_dialog_submit_btn, "field 'submitButton'", AppCompatButton.class);
        target.promoEditText = Utils.findRequiredViewAsType(source, R.id.view_promo_dialog_enter_promo_et, "field 'promoEditText'", AppCompatEditText.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.view_promo_dialog_error_tv, "field 'errorTextView'", AppCompatTextView.class);
        target.successMsgTextView = Utils.findRequiredViewAsType(source, R.id.view_promo_dialog_success_msg, "field 'successMsgTextView'", AppCompatTextView.class);
        target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.view_promo_dialog_progress, "field 'loadingDialog'", TallanoHorizontalProgressBar.class);
    }

    @Override
    public void unbind() {
        PromoBottomSheetDialog target = this.target;
        // Only the first unbind does anything; a second call throws. The dialog therefore nulls
        // its binding reference after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.submitButton = null;
        target.promoEditText = null;
        target.errorTextView = null;
        target.successMsgTextView = null;
        target.loadingDialog = null;
    }
}
