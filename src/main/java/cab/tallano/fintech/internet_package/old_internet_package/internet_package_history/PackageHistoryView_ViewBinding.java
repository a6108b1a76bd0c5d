/*
 * Binds PackageHistoryView's fields to views in its layout. The constructor looks up each required
 * view in the source, assigns it to the target's public fields, and attaches a debouncing click
 * listener that forwards back clicks to onBackClick. unbind clears the two list-related fields,
 * removes the listener and drops the target. A second call to unbind throws.
 */
package cab.tallano.fintech.internet_package.old_internet_package.internet_package_history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PackageHistoryView_ViewBinding implements Unbinder {
    private PackageHistoryView target;

    private View viewBackLayout;

    public PackageHistoryView_ViewBinding(PackageHistoryView target) {
        // Uses the view itself as the tree to search, as it does when ButterKnife.bind(this, this)
        // is called.
        this(target, target);
    }

    public PackageHistoryView_ViewBinding(final PackageHistoryView target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception thrown when the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.backLayout, "field 'backView' and method 'onBackClick'");
        target.backView = view;
        viewBackLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.emptyView = Utils.findRequiredView(source,
                R.id.package_history_empty_layout, "field 'emptyView'");
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PackageHistoryView target = this.target;
        // The target is set to null below, so this check makes a repeated unbind fail instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.recyclerView = null;

        // Removes the listener so the back view no longer calls into a released target.
        viewBackLayout.setOnClickListener(null);
        viewBackLayout = null;
    }
}
