/*
 * Connects an InternetPackagesListView to its inflated children. The constructor finds each
 * required child, stores it in the view's public field, and gives the sort, duration, type and
 * back buttons debounced click listeners that call the presenter. unbind undoes this, and only
 * once: it nulls every field and detaches every listener, so view code that runs afterwards must
 * check its fields for null.
 */
package cab.snapp.fintech.internet_package.internet_package.packages_list;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import internet.packages.list.InternetPackagesListPresenter;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

public class InternetPackagesListView_ViewBinding implements Unbinder {
    private InternetPackagesListView target;

    /**
     * The four clickable views are kept only so that unbind can remove their listeners.
     */
    private View view7f0a0528;

    private View view7f0a052b;

    private View view7f0a052d;

    private View view7f0a075b;

    public InternetPackagesListView_ViewBinding(InternetPackagesListView target) {
        // Searches for the children starting from the view itself.
        this(target, target);
    }

    public InternetPackagesListView_ViewBinding(final InternetPackagesListView target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is absent from the inflated layout, so every bound view is
        // mandatory.
        target.shimmerLayout = Utils.findRequiredView(source, R.id.shimmer_layout, "field 'shimmerLayout'");
        target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
        // One lookup serves both the field and the click listener; castView then checks that the
        // view is a Button.
        view = Utils.findRequiredView(source, R.id.package_sort_btn, "field 'packagesSortButton' and method 'onSortPackagesButtonClicked'");
        target.packagesSortButton = Utils.castView(view, R.id.package_sort_btn, "field 'packagesSortButton'", Button.class);
        view7f0a052b = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
        // tap triggers the presenter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The presenter is read at click time, not at bind time, so one set later by
                // setPresenter is still used; with none set, the click is ignored.
                InternetPackagesListPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.onSortPackagesButtonClicked();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.package_duration_filter_btn, "field 'packagesDurationFilterButton' and method 'onPackagesDurationButtonClicked'");
        target.packagesDurationFilterButton = Utils.castView(view, R.id.package_duration_filter_btn, "field 'packagesDurationFilterButton'", Button.class);
        view7f0a0528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                InternetPackagesListPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.onPackagesDurationButtonClicked();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.package_type_filter_btn, "field 'packageTypeFilterButton' and method 'onPackagesTypeButtonClicked'");
        target.packageTypeFilterButton = Utils.castView(view, R.id.package_type_filter_btn, "field 'packageTypeFilterButton'", Button.class);
        view7f0a052d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                InternetPackagesListPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.onPackagesTypeButtonClicked();
                }
            }
        });
        target.zaltaRexRecyclerView = Utils.findRequiredViewAsType(source, R.id.internet_packages_rv, "field 'zaltaRexRecyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.errorMessageTextView = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'errorMessageTextView'", TextView.class);
        target.emptyPackageListHint = Utils.findRequiredViewAsType(source, R.id.empty_package_list_hint_group, "field 'emptyPackageListHint'", Group.class);
        target.errorLayout = Utils.findRequiredView(source, R.id.layout_error, "field 'errorLayout'");
        // The back icon has no field in the view; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.toolbar_back_arrow_icon_iv, "method 'onToolbarBackIconClicked'");
        view7f0a075b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                InternetPackagesListPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.onToolbarBackIconClicked();
                }
            }
        });
    }

    @Override
    public void unbind() {
        InternetPackagesListView target = this.target;
        // A second call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shimmerLayout = null;
        target.shimmerView = null;
        target.packagesSortButton = null;
        target.packagesDurationFilterButton = null;
        target.packageTypeFilterButton = null;
        target.zaltaRexRecyclerView = null;
        target.loadingView = null;
        target.errorMessageTextView = null;
        target.emptyPackageListHint = null;
        target.errorLayout = null;

        // The listeners are removed because each one holds a reference to the view, which would
        // otherwise stay reachable through the buttons.
        view7f0a052b.setOnClickListener(null);
        view7f0a052b = null;
        view7f0a0528.setOnClickListener(null);
        view7f0a0528 = null;
        view7f0a052d.setOnClickListener(null);
        view7f0a052d = null;
        view7f0a075b.setOnClickListener(null);
        view7f0a075b = null;
    }
}
