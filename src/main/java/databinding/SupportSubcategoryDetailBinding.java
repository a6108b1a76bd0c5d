/*
 * Binds the support subcategory detail screen, rooted at a SupportSubcategoryDetailView: a
 * toolbar, a header cell, a WebView for the description, a guideline, call and ticketing buttons,
 * a loading placeholder, and a feedback block with text, buttons and their group. inflate casts
 * the new root and the constructor performs all lookups once, in field order. The placeholder is
 * exposed as a lambda ViewBinding whose getRoot returns the view captured at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cab.snapp.snappuikit.cell.IconCell;
import cab.snapp.snappuikit.toolbar.SnappToolbar;
import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.support.impl.units.support_subcategory_detail.SupportSubcategoryDetailView;
import resources.R;

/** Binding of the layout view_support_subcategory_detail; its loading placeholder is an included layout. */
public final class SupportSubcategoryDetailBinding implements ViewBinding {
    @NonNull private final SupportSubcategoryDetailView rootView;
    @NonNull public final SnappToolbar supportSubcategoryDetailToolbar;
    @NonNull public final IconCell supportSubcategoryDetailCell;
    /**
     * Held as a WebView; this binding loads nothing into it.
     */
    @NonNull public final WebView supportSubcategoryDetailDescription;
    /**
     * A ConstraintLayout Guideline is an invisible positioning aid; views constrained to it move
     * when it moves.
     */
    @NonNull public final Guideline supportSubcategoryActionButtonsGuideline;
    @NonNull public final TallanoButton supportSubcategoryCallSupportButton;
    @NonNull public final TallanoButton supportSubcategoryDetailTicketingButton;
    @NonNull public final ViewBinding supportSubcategoryDetailShimmer;
    @NonNull public final TextView feedbackTextView;
    @NonNull public final TextView feedbackUnhelpfulDescriptionTextView;
    @NonNull public final View feedbackButtonsGroup;
    @NonNull public final TallanoButton feedbackHelpfulButton;
    @NonNull public final TallanoButton feedbackUnhelpfulButton;

    private SupportSubcategoryDetailBinding(@NonNull SupportSubcategoryDetailView root) {
        this.rootView = root;
        supportSubcategoryDetailToolbar = root.findViewById(R.id.support_subcategory_detail_toolbar);
        supportSubcategoryDetailCell = root.findViewById(R.id.support_subcategory_detail_cell);
        supportSubcategoryDetailDescription = root.findViewById(R.id.support_subcategory_detail_description);
        supportSubcategoryActionButtonsGuideline = root.findViewById(R.id.support_subcategory_action_buttons_guideline);
        supportSubcategoryCallSupportButton = root.findViewById(R.id.support_subcategory_call_support_button);
        supportSubcategoryDetailTicketingButton = root.findViewById(R.id.support_subcategory_detail_ticketing_button);
        // Kept in a local so the lambda captures one view; every getRoot call returns it without
        // searching again.
        View shimmer = root.findViewById(R.id.support_subcategory_detail_shimmer);
        supportSubcategoryDetailShimmer = () -> shimmer;
        feedbackTextView = root.findViewById(R.id.feedback_text_view);
        feedbackUnhelpfulDescriptionTextView = root.findViewById(R.id.feedback_unhelpful_description_text_view);
        feedbackButtonsGroup = root.findViewById(R.id.feedback_buttons_group);
        feedbackHelpfulButton = root.findViewById(R.id.feedback_helpful_button);
        feedbackUnhelpfulButton = root.findViewById(R.id.feedback_unhelpful_button);
    }

    @NonNull
    @Override
    public SupportSubcategoryDetailView getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportSubcategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build LayoutParams from the root's
        // layout_ attributes while still returning the root itself.
        View root = inflater.inflate(R.layout.view_support_subcategory_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast needs a SupportSubcategoryDetailView at the layout root; the view is already
        // attached when it runs, so a failed cast leaves it in parent.
        return new SupportSubcategoryDetailBinding((SupportSubcategoryDetailView) root);
    }
}
