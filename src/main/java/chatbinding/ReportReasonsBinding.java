/*
 * Binds the report reasons layout to typed fields. inflate builds the view tree, and the private
 * constructor looks up each child once by id on the root. This covers the shimmer placeholder and
 * its parent, the main content's parent, the reasons list, the toolbar, and the other-reason field
 * and its text. The root is the ReportReasonsView that inflate casts the inflated view to.
 */
package chatbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cab.tallano.chat.impl.inride.units.report.reasons.ReportReasonsView;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;
import cab.tallano.snappuikit_old.TextFieldLayout;
import resources.R;

/** Binding of the layout view_report_reasons. */
public final class ReportReasonsBinding implements ViewBinding {
    @NonNull private final ReportReasonsView rootView;
    /**
     * The shimmer's parent and the main content's parent are typed as plain View, so only View
     * members such as visibility are reachable on them without a cast.
     */
    @NonNull public final View dummyShimmerViewNestedParent;
    @NonNull public final View mainContentNestedParent;
    @NonNull public final ViewGroup dummyShimmerView;
    @NonNull public final RecyclerView reasonsList;
    @NonNull public final TallanoToolbar toolbar;
    @NonNull public final TextFieldLayout otherReasonField;
    @NonNull public final TextView otherReasonReported;

    private ReportReasonsBinding(@NonNull ReportReasonsView root) {
        this.rootView = root;
        dummyShimmerViewNestedParent = root.findViewById(R.id.report_reasons_shimmer_parent);
        mainContentNestedParent = root.findViewById(R.id.report_reasons_content);
        dummyShimmerView = root.findViewById(R.id.report_reasons_shimmer);
        reasonsList = root.findViewById(R.id.report_reasons_list);
        toolbar = root.findViewById(R.id.report_reasons_toolbar);
        otherReasonField = root.findViewById(R.id.report_other_reason_field);
        otherReasonReported = root.findViewById(R.id.report_other_reason_reported);
    }

    @NonNull
    @Override
    public ReportReasonsView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportReasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root view itself is returned. It is added afterwards
        // only when attachToParent is set and a parent is given.
        View root = inflater.inflate(R.layout.view_report_reasons, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ReportReasonsBinding((ReportReasonsView) root);
    }
}
