/*
 * Binds the support contact screen, rooted at a SupportMessageView, with its toolbar and call and
 * chat cells. inflate builds the tree and defers to bind, which does the lookups and passes the
 * results to the private constructor, so the constructor itself only stores them. getRoot returns
 * the concrete view type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.galdeto.supportMessage.impl.SupportMessageView;
import cab.snapp.snappuikit.cell.IconCell;
import resources.R;

/** Binding of the support contact layout (view_support_message): the unit view, its toolbar and cells. */
public final class SupportMessageBinding implements ViewBinding {
    @NonNull
    private final SupportMessageView rootView;
    @NonNull
    public final Toolbar supportMessageToolbar;
    @NonNull
    public final IconCell callCell;
    @NonNull
    public final IconCell chatCell;

    private SupportMessageBinding(@NonNull SupportMessageView rootView, @NonNull Toolbar supportMessageToolbar,
                                  @NonNull IconCell callCell, @NonNull IconCell chatCell) {
        this.rootView = rootView;
        this.supportMessageToolbar = supportMessageToolbar;
        this.callCell = callCell;
        this.chatCell = chatCell;
    }

    @NonNull
    @Override
    public SupportMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated without attaching so root is the layout's own root, which bind then casts.
        View root = inflater.inflate(R.layout.view_support_message, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportMessageBinding bind(@NonNull View rootView) {
        // The cast runs before the lookups, since Java evaluates arguments left to right, so a
        // wrong root type throws ClassCastException before any child is searched.
        return new SupportMessageBinding((SupportMessageView) rootView,
                rootView.findViewById(R.id.supportMessageToolbar),
                rootView.findViewById(R.id.callCell),
                rootView.findViewById(R.id.chatCell));
    }
}
