/*
 * Binds the ticket-writing layout. The static inflate method builds the view tree and adds it to
 * the parent only when asked. The private constructor looks up the toolbar, topic cell, text field
 * and submit button once, so callers reuse these fields. The root is typed as the screen's own
 * view class.
 */
package supportbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cab.snapp.snappuikit.cell.IconCell;
import cab.snapp.snappuikit.toolbar.SnappToolbar;
import cab.snapp.support.impl.units.support_submit_ticket.SupportSubmitTicketView;
import cab.tallano.snappuikit.TallanoButton;
import com.google.android.material.textfield.TextInputEditText;
import resources.R;

/** Binding of the layout view_support_submit_ticket. */
public final class SupportSubmitTicketBinding implements ViewBinding {
    @NonNull private final SupportSubmitTicketView rootView;
    @NonNull public final SnappToolbar supportSubmitTicketToolbar;
    @NonNull public final IconCell supportSubmitTicketCell;
    @NonNull public final TextInputEditText ticketEditText;
    @NonNull public final TallanoButton supportTicketButton;

    private SupportSubmitTicketBinding(@NonNull SupportSubmitTicketView root) {
        this.rootView = root;
        // Each lookup searches only under this root, so every id must be present in this layout.
        supportSubmitTicketToolbar = root.findViewById(R.id.support_submit_ticket_toolbar);
        supportSubmitTicketCell = root.findViewById(R.id.support_submit_ticket_cell);
        ticketEditText = root.findViewById(R.id.ticket_edit_text);
        supportTicketButton = root.findViewById(R.id.support_ticket_button);
    }

    @NonNull
    @Override
    public SupportSubmitTicketView getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportSubmitTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching it, so the parent can still supply layout
        // parameters. The add below happens only when asked and a parent was given.
        View root = inflater.inflate(R.layout.view_support_submit_ticket, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // This cast requires the layout's root to be the screen's view class.
        return new SupportSubmitTicketBinding((SupportSubmitTicketView) root);
    }
}
