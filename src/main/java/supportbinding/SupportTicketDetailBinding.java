/*
 * Binds the ticket detail layout. The inflate method builds the views and attaches them only when
 * asked. The private constructor finds the toolbar, topic cell, loading view, both chat bubbles,
 * the waiting note, and the feedback texts and buttons once by id. Callers then read these final
 * fields instead of searching the tree again. The root is the screen's own view class, which the
 * cast in inflate requires.
 */
package supportbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cab.snapp.snappdialog.widgets.SnappLoading;
import cab.snapp.snappuikit.cell.IconCell;
import cab.snapp.snappuikit.chat.ChatBubble;
import cab.snapp.snappuikit.toolbar.SnappToolbar;
import cab.snapp.support.impl.units.support_ticket_detail.SupportTicketDetailView;
import cab.tallano.snappuikit.TallanoButton;
import com.google.android.material.textview.MaterialTextView;
import resources.R;

/** Binding of the layout view_support_ticket_detail. */
public final class SupportTicketDetailBinding implements ViewBinding {
    @NonNull private final SupportTicketDetailView rootView;
    @NonNull public final SnappToolbar toolbar;
    @NonNull public final IconCell supportTicketDetailCell;
    @NonNull public final SnappLoading loadingView;
    @NonNull public final ChatBubble ticketChatBubble;
    @NonNull public final ChatBubble responseChatBubble;
    @NonNull public final MaterialTextView waitingForResponseTextView;
    @NonNull public final MaterialTextView feedbackTextView;
    /**
     * Helpful and unhelpful feedback are separate buttons, and the unhelpful case has its own
     * extra text view.
     */
    @NonNull public final TallanoButton feedbackHelpfulButton;
    @NonNull public final TallanoButton feedbackUnhelpfulButton;
    @NonNull public final MaterialTextView feedbackUnhelpfulDescriptionTextView;

    private SupportTicketDetailBinding(@NonNull SupportTicketDetailView root) {
        this.rootView = root;
        // Some field names differ from their ids: toolbar reads support_ticket_detail_toolbar, and
        // loadingView reads support_ticket_detail_loading.
        toolbar = root.findViewById(R.id.support_ticket_detail_toolbar);
        supportTicketDetailCell = root.findViewById(R.id.support_ticket_detail_cell);
        loadingView = root.findViewById(R.id.support_ticket_detail_loading);
        ticketChatBubble = root.findViewById(R.id.ticket_chat_bubble);
        responseChatBubble = root.findViewById(R.id.response_chat_bubble);
        waitingForResponseTextView = root.findViewById(R.id.waiting_for_response_text_view);
        feedbackTextView = root.findViewById(R.id.feedback_text_view);
        feedbackHelpfulButton = root.findViewById(R.id.feedback_helpful_button);
        feedbackUnhelpfulButton = root.findViewById(R.id.feedback_unhelpful_button);
        feedbackUnhelpfulDescriptionTextView = root.findViewById(R.id.feedback_unhelpful_description_text_view);
    }

    @NonNull
    @Override
    public SupportTicketDetailView getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, so the parent can supply layout parameters. The add below
        // happens only when asked and a parent exists.
        View root = inflater.inflate(R.layout.view_support_ticket_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // This fails with a cast error if the layout's root is not the detail view class.
        return new SupportTicketDetailBinding((SupportTicketDetailView) root);
    }
}
