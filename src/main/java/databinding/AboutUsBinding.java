/*
 * Holds typed references to the about-us layout's toolbar, texts, terms cell, loading view and
 * scroll container, each found once by id when the binding is built. inflate creates the layout
 * detached, appends it to the parent on request and wraps its root, which getRoot returns. Only
 * getRoot is marked non-null, and an id missing from the layout leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.galdeto.passenger.R;
import cab.snapp.snappdialog.widgets.SnappLoading;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** View binding of layout/view_about_us. */
public final class AboutUsBinding implements ViewBinding {
    private final View rootView;
    public final TallanoToolbar aboutUsToolbar;
    public final TextView aboutUsTitleTextView;
    public final MaterialTextView aboutUsContentTextView;
    public final TextView aboutUsVersionTextView;
    public final View aboutUsTermsCell;
    public final SnappLoading aboutUsLoading;
    public final NestedScrollView viewAboutUsScrollContainer;

    /**
     * Each lookup searches the root and its descendants and takes the first match; a view of a
     * class other than the field's fails when it is assigned.
     */
    private AboutUsBinding(View rootView) {
        this.rootView = rootView;
        aboutUsToolbar = rootView.findViewById(R.id.about_us_toolbar);
        aboutUsTitleTextView = rootView.findViewById(R.id.about_us_title_text_view);
        aboutUsContentTextView = rootView.findViewById(R.id.about_us_content_text_view);
        aboutUsVersionTextView = rootView.findViewById(R.id.about_us_version_text_view);
        aboutUsTermsCell = rootView.findViewById(R.id.about_us_terms_cell);
        aboutUsLoading = rootView.findViewById(R.id.about_us_loading);
        viewAboutUsScrollContainer = rootView.findViewById(R.id.view_about_us_scroll_container);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching still gives the root layout parameters suited to
        // that parent.
        View root = inflater.inflate(R.layout.view_about_us, parent, false);
        // When this is true, parent is used, so it must not be null; addView puts the root after
        // the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return new AboutUsBinding(root);
    }
}
