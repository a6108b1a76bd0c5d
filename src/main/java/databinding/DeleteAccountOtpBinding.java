/*
 * Inflates the delete-account one-time-code screen. Its toolbar, phone label, pin entry field,
 * error and expiry labels and two buttons are exposed as fields. inflate creates the tree detached
 * from parent, adds it when asked, and passes the root to the private constructor, which resolves
 * every field by id in a single pass.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit_old.pinEntryEditText.SnappPinEntryEditText;
import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** View binding of layout/view_delete_account_otp. */
public final class DeleteAccountOtpBinding implements ViewBinding {
    private final View rootView;
    public final TallanoToolbar toolbar;
    public final TextView viewOtpDeleteAccountPhoneTXT;
    public final SnappPinEntryEditText viewDeleteAccountOtpPinET;
    public final TextView viewDeleteAccountOtpErrorTXT;
    public final TextView viewDeleteAccountOtpExpireTXT;
    public final TallanoButton viewDeleteAccountOtpPositiveBtn;
    /**
     * Held only as a View, unlike the positive button, so callers must cast it for anything beyond
     * View-level calls.
     */
    public final View viewDeleteAccountOtpRetryBtn;

    private DeleteAccountOtpBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        viewOtpDeleteAccountPhoneTXT = rootView.findViewById(R.id.view_otp_delete_account_phone_TXT);
        viewDeleteAccountOtpPinET = rootView.findViewById(R.id.view_delete_account_otp_pin_ET);
        viewDeleteAccountOtpErrorTXT = rootView.findViewById(R.id.view_delete_account_otp_error_TXT);
        viewDeleteAccountOtpExpireTXT = rootView.findViewById(R.id.view_delete_account_otp_expire_TXT);
        viewDeleteAccountOtpPositiveBtn = rootView.findViewById(R.id.view_delete_account_otp_positive_btn);
        viewDeleteAccountOtpRetryBtn = rootView.findViewById(R.id.view_delete_account_otp_retry_btn);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null whenever attachToParent is true, since addView is called on it
     * directly. The inflater only uses parent to build layout params, because attaching is done
     * here.
     */
    public static DeleteAccountOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_delete_account_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DeleteAccountOtpBinding(root);
    }
}
