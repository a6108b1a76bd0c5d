/*
 * Inflates the side menu layout and holds its toolbar, menu list and support call button, looked
 * up once in the private constructor and exposed as public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.toolbar.SnappToolbar;
import cab.tallano.snappuikit.button.BadgeIconButton;

/** View binding of layout/view_side_menu. */
public final class SideMenuBinding implements ViewBinding {
    private final View rootView;
    public final SnappToolbar toolbar;
    public final RecyclerView sideMenuRecycler;
    public final BadgeIconButton sideMenuCallSupport;

    private SideMenuBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        sideMenuRecycler = rootView.findViewById(R.id.side_menu_recycler);
        sideMenuCallSupport = rootView.findViewById(R.id.side_menu_call_support);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so the returned view is the layout root; when attachToParent is true,
     * parent must be non-null because addView is called on it with no check.
     */
    public static SideMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_side_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SideMenuBinding(root);
    }
}
