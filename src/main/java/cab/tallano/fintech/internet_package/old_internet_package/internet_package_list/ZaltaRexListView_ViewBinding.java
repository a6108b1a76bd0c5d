/*
 * Binds ZaltaRexListView's fields to views in its layout. The constructor looks up each required
 * view in the source and assigns it to the target's public fields. It also wires debouncing click
 * listeners on the back, SIM-type filter and duration filter views to backClick,
 * clickSimTypeFilter and clickDurationFilter. Each lookup throws if its id is missing, so the
 * layout must contain every id looked up here, ll_root included. The three clickable views are
 * also kept in private fields so unbind can remove their listeners. unbind clears the bound fields
 * the target uses for display, removes the three listeners and drops the target. A second call to
 * unbind throws because the target is already null.
 */
package cab.tallano.fintech.internet_package.old_internet_package.internet_package_list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZaltaRexListView_ViewBinding implements Unbinder {
    private ZaltaRexListView target;

    /**
     * This field and the two below keep the clickable views so their listeners can be removed in
     * unbind.
     */
    private View viewBack;

    private View viewSimTypeFilter;

    private View viewDurationFilter;

    public ZaltaRexListView_ViewBinding(ZaltaRexListView target) {
        this(target, target);
    }

    public ZaltaRexListView_ViewBinding(final ZaltaRexListView target, View source) {
        this.target = target;

        // Each findRequiredViewAsType both requires the id and checks that the view has the given
        // class.
        target.sortRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView_sort, "field 'sortRecyclerView'", RecyclerView.class);
        target.packagesRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView_package, "field 'packagesRecyclerView'", RecyclerView.class);
        LinearLayout llRoot = Utils.findRequiredViewAsType(source,
                R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // One local variable is reused for all three clickable views. Each view is stored in the
        // target and in its private field before the next lookup overwrites the variable.
        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'backView' and method 'backClick'");
        target.backView = view;
        viewBack = view;
        // A DebouncingOnClickListener drops rapid repeat taps, so one burst of taps opens only one
        // bottom sheet or makes only one back call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_simType_filter, "field 'simTypeFilterView' and method 'clickSimTypeFilter'");
        target.simTypeFilterView = view;
        viewSimTypeFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSimTypeFilter();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_duration_filter, "field 'durationFilterView' and method 'clickDurationFilter'");
        target.durationFilterView = view;
        viewDurationFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDurationFilter();
            }
        });
        target.tvSimTypeFilterTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_sim_type, "field 'tvSimTypeFilterTitle'", TextView.class);
        target.tvDurationFilterTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_duration, "field 'tvDurationFilterTitle'", TextView.class);
        target.errorRl = Utils.findRequiredViewAsType(source,
                R.id.view_tallano_charge_error_rl, "field 'errorRl'", RelativeLayout.class);
        target.errorMessageTextTv = Utils.findRequiredViewAsType(source,
                R.id.view_tallano_charge_error_message_tv, "field 'errorMessageTextTv'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ZaltaRexListView target = this.target;
        // The target is set to null right after this check, so only the first unbind gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references lets the released view stop holding the lists, titles and
        // error banner.
        target.sortRecyclerView = null;
        target.packagesRecyclerView = null;
        target.tvSimTypeFilterTitle = null;
        target.tvDurationFilterTitle = null;
        target.errorRl = null;
        target.errorMessageTextTv = null;

        // The listener removal and field clearing repeat for all three clickable views, so none
        // can call into the released target.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSimTypeFilter.setOnClickListener(null);
        viewSimTypeFilter = null;
        viewDurationFilter.setOnClickListener(null);
        viewDurationFilter = null;
    }
}
