/*
 * Inflates the screen where a reason for deleting the account is entered and exposes eleven child
 * views as fields. inflate creates the tree and attaches it on request. The private constructor
 * then looks up each view once by id. After that the fields never change, and getRoot returns the
 * inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.cell.TextCell;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout/view_delete_account_reason. */
public final class DeleteAccountReasonBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar;
    public final TextView deleteAccountReasonTitleTXT;
    public final TextView deleteAccountReasonDescriptionTXT;
    /**
     * Held as a plain View. The input layout and its edit text are bound separately below, so the
     * group and both of its parts can be reached without walking the hierarchy.
     */
    public final View textInputLayoutGroup;
    public final TextInputLayout reasonTextInputLayout;
    public final EditText reasonTextET;
    /**
     * Two separate length labels are bound; what each one shows is set by the code that uses the
     * binding.
     */
    public final TextView reasonLength1TXT;
    public final TextView reasonLength2TXT;
    public final TextCell reasonActionTextCell;
    public final Button cancelBtn;
    public final Button deleteAccountBtn;

    private DeleteAccountReasonBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        deleteAccountReasonTitleTXT = rootView.findViewById(R.id.delete_account_reason_title_TXT);
        deleteAccountReasonDescriptionTXT = rootView.findViewById(R.id.delete_account_reason_description_TXT);
        textInputLayoutGroup = rootView.findViewById(R.id.text_input_layout_group);
        reasonTextInputLayout = rootView.findViewById(R.id.reason_text_input_layout);
        reasonTextET = rootView.findViewById(R.id.reason_text_ET);
        reasonLength1TXT = rootView.findViewById(R.id.reason_length1_TXT);
        reasonLength2TXT = rootView.findViewById(R.id.reason_length2_TXT);
        reasonActionTextCell = rootView.findViewById(R.id.reason_action_text_cell);
        cancelBtn = rootView.findViewById(R.id.cancel_btn);
        deleteAccountBtn = rootView.findViewById(R.id.delete_account_btn);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * attachToParent must not be true with a null parent, because parent is dereferenced without a
     * check.
     */
    public static DeleteAccountReasonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_delete_account_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DeleteAccountReasonBinding(root);
    }
}
