/*
 * Binds the report reason detail layout to typed fields. inflate builds the view tree, and the
 * private constructor looks up each child once by id on the root. Callers then reach the toolbar,
 * title, description, text field and submit button without further lookups. The root is the
 * ReportReasonDetailView that inflate casts the inflated view to.
 */
package chatbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.TextView;
import cab.tallano.chat.impl.inride.units.report.reasonDetail.ReportReasonDetailView;
import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;
import cab.tallano.snappuikit_old.TextFieldLayout;
import resources.R;

/** Binding of the layout view_report_reason_detail. */
public final class ReportReasonDetailBinding implements ViewBinding {
    /**
     * Typed as the root's own view class, so getRoot needs no cast.
     */
    @NonNull private final ReportReasonDetailView rootView;
    @NonNull public final TallanoToolbar reportToolbar;
    @NonNull public final TextView reportTvReasonTitle;
    @NonNull public final TextView reportTvReasonDescription;
    @NonNull public final TextFieldLayout reportSearchField;
    @NonNull public final TallanoButton reportBtnSubmit;

    private ReportReasonDetailBinding(@NonNull ReportReasonDetailView root) {
        this.rootView = root;
        reportToolbar = root.findViewById(R.id.report_detail_toolbar);
        reportTvReasonTitle = root.findViewById(R.id.report_detail_title);
        reportTvReasonDescription = root.findViewById(R.id.report_detail_description);
        reportSearchField = root.findViewById(R.id.report_detail_description_field);
        reportBtnSubmit = root.findViewById(R.id.report_detail_submit);
    }

    @NonNull
    @Override
    public ReportReasonDetailView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportReasonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root itself comes back. It is added afterwards only
        // when attachToParent is set and a parent is given; with a null parent the flag has no
        // effect.
        View root = inflater.inflate(R.layout.view_report_reason_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ReportReasonDetailBinding((ReportReasonDetailView) root);
    }
}
