/*
 * Binds the report submit layout to typed fields. inflate builds the tree, and the private
 * constructor finds the close button, title, text input and submit button by id once, so callers
 * need no further lookups.
 */
package chatbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import cab.snapp.chat.impl.inride.units.report.submit.ReportSubmitView;
import cab.tallano.snappuikit.TallanoButton;
import resources.R;

/** Binding of the layout view_report_submit. */
public final class ReportSubmitBinding implements ViewBinding {
    @NonNull private final ReportSubmitView rootView;
    @NonNull public final ImageButton close;
    @NonNull public final TextView title;
    @NonNull public final EditText input;
    @NonNull public final TallanoButton submitButton;

    private ReportSubmitBinding(@NonNull ReportSubmitView root) {
        this.rootView = root;
        close = root.findViewById(R.id.report_submit_close);
        title = root.findViewById(R.id.report_submit_title);
        input = root.findViewById(R.id.report_submit_input);
        submitButton = root.findViewById(R.id.report_submit_button);
    }

    @NonNull
    @Override
    public ReportSubmitView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the new root rather than the parent is returned. It is added
        // only when attachToParent is set and a parent is given, and the cast requires the
        // layout's root to be a ReportSubmitView.
        View root = inflater.inflate(R.layout.view_report_submit, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ReportSubmitBinding((ReportSubmitView) root);
    }
}
