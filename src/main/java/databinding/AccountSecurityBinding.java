/*
 * Gives the account-security layout typed access to its toolbar, the session-logout and
 * delete-account cells, the delete-account group with its title and description, and the content
 * and loading views, each looked up once by id in the constructor. inflate creates the layout
 * detached, attaches it only on request, and wraps the root that getRoot returns. No field carries
 * a non-null mark, and an id absent from the layout leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.cell.TextCell;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** View binding of layout/view_account_security. */
public final class AccountSecurityBinding implements ViewBinding {
    private final View rootView;
    public final TallanoToolbar toolbar;
    public final TextCell sessionLogoutTextCell;
    public final TextCell deleteAccountTextCell;
    /**
     * Typed only as View, so a view of any class under this id is accepted, but callers reach only
     * View's methods.
     */
    public final View deleteAccountGroup;
    public final TextView deleteAccountTitleTXT;
    public final TextView deleteAccountDescriptionTXT;
    public final View viewAccountSecurityRootContent;
    public final View viewAccountSecurityLoading;

    private AccountSecurityBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        sessionLogoutTextCell = rootView.findViewById(R.id.session_logout_text_cell);
        deleteAccountTextCell = rootView.findViewById(R.id.delete_account_text_cell);
        deleteAccountGroup = rootView.findViewById(R.id.delete_account_group);
        deleteAccountTitleTXT = rootView.findViewById(R.id.delete_account_title_TXT);
        deleteAccountDescriptionTXT = rootView.findViewById(R.id.delete_account_description_TXT);
        viewAccountSecurityRootContent = rootView.findViewById(R.id.view_account_security_root_content);
        viewAccountSecurityLoading = rootView.findViewById(R.id.view_account_security_loading);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static AccountSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent here only shapes the root's layout parameters; if attachToParent is true, the
        // parent must not be null, and addView appends the root last.
        View root = inflater.inflate(R.layout.view_account_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AccountSecurityBinding(root);
    }
}
