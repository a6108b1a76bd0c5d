/*
 * Inflates the list of account-deletion reasons and keeps its toolbar and RecyclerView as fields,
 * looked up once when the binding is built from the new root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** View binding of layout/view_delete_account_reasons. */
public final class DeleteAccountReasonsBinding implements ViewBinding {
    private final View rootView;
    public final TallanoToolbar toolbar;
    public final RecyclerView reasonsRc;

    private DeleteAccountReasonsBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        reasonsRc = rootView.findViewById(R.id.reasons_rc);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so the root takes its layout params from parent, then attaches only when
     * asked. parent must be non-null in that case.
     */
    public static DeleteAccountReasonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_delete_account_reasons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DeleteAccountReasonsBinding(root);
    }
}
