/*
 * Inflates the account-deletion result screen, for which no toolbar is bound. Its title, an info
 * list and a confirm control are exposed, each resolved from the root in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;

/** View binding of layout/view_delete_account_result. */
public final class DeleteAccountResultBinding implements ViewBinding {
    private final View rootView;
    public final TextView deleteAccountResultTitleTXT;
    public final RecyclerView deletionSuccessInfoRc;
    /**
     * A plain View reference, so only View-level calls work on it without a cast.
     */
    public final View deleteAccountResultConfirmBtn;

    private DeleteAccountResultBinding(View rootView) {
        this.rootView = rootView;
        deleteAccountResultTitleTXT = rootView.findViewById(R.id.delete_account_result_title_TXT);
        deletionSuccessInfoRc = rootView.findViewById(R.id.deletion_success_info_rc);
        deleteAccountResultConfirmBtn = rootView.findViewById(R.id.delete_account_result_confirm_btn);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false any parent works, including null. With attachToParent true, parent
     * is used without a null check.
     */
    public static DeleteAccountResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_delete_account_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DeleteAccountResultBinding(root);
    }
}
