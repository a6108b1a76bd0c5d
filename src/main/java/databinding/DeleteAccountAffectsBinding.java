/*
 * Inflates the delete-account affects screen and keeps its toolbar, list, title and two buttons as
 * public final fields resolved once in the constructor. Callers go through inflate, which creates
 * the tree detached, attaches it on request and then builds the binding from the new root.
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
import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** View binding of layout/view_delete_account_affects. */
public final class DeleteAccountAffectsBinding implements ViewBinding {
    private final View rootView;
    public final TallanoToolbar toolbar;
    public final RecyclerView affectsRc;
    public final TextView viewDeleteAccountAffectsTitle;
    public final TallanoButton deleteAccountBtn;
    /**
     * Typed as a plain View, so only View-level calls such as click listeners work on it without a
     * cast.
     */
    public final View cancelBtn;
    public final View viewDeleteAccountAffectsMoreItem;

    private DeleteAccountAffectsBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        affectsRc = rootView.findViewById(R.id.affects_rc);
        viewDeleteAccountAffectsTitle = rootView.findViewById(R.id.view_delete_account_affects_title);
        deleteAccountBtn = rootView.findViewById(R.id.delete_account_btn);
        cancelBtn = rootView.findViewById(R.id.cancel_btn);
        viewDeleteAccountAffectsMoreItem = rootView.findViewById(R.id.view_delete_account_affects_more_item);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it without
     * a check. When attachToParent is false, a null parent is accepted and the root simply gets no
     * parent-derived layout params.
     */
    public static DeleteAccountAffectsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_delete_account_affects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DeleteAccountAffectsBinding(root);
    }
}
