/*
 * Inflates the schedule ride info layout, whose root is a ScheduleRideInfoView, and resolves by id
 * its toolbar, container and scroll areas, a background view, service type, time, voucher and
 * cancel cells, and a return button. inflate creates the tree against parent without attaching and
 * adds it to parent when asked. It then casts the root and lets the private constructor run all
 * nine lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.cab.units.footer.schedule_ride_info.ScheduleRideInfoView;
import cab.snapp.snappuikit.cell.ButtonCell;
import cab.snapp.snappuikit.cell.ServiceTypeCell;
import cab.snapp.snappuikit.cell.TextCell;
import cab.snapp.snappuikit.toolbar.SnappToolbar;

/** View binding of layout/view_schedule_ride_info. */
public final class ScheduleRideInfoBinding implements ViewBinding {
    private final ScheduleRideInfoView rootView;
    public final SnappToolbar viewScheduleRideInfoToolbar;
    /**
     * The container, background and scrollable content are kept as plain View, so callers get only
     * View methods unless they cast.
     */
    public final View viewScheduleRideContainer;
    public final View viewScheduleRideInfoHandleTransitionBackgroundView;
    public final View viewScheduleRideScrollableContent;
    public final ServiceTypeCell viewScheduleRideInfoServiceTypeCell;
    public final ButtonCell viewScheduleRideInfoTimeCell;
    public final TextCell viewScheduleRideInfoUseVoucherCell;
    public final ButtonCell viewScheduleRideInfoCancelRideCell;
    public final Button viewScheduleRideInfoReturnToRequestPageBtn;

    private ScheduleRideInfoBinding(ScheduleRideInfoView rootView) {
        this.rootView = rootView;
        // Each assignment carries an implicit cast to the field's type, so a cell declared as
        // another class in the layout fails here rather than at first use.
        viewScheduleRideInfoToolbar = rootView.findViewById(R.id.view_schedule_ride_info_toolbar);
        viewScheduleRideContainer = rootView.findViewById(R.id.view_schedule_ride_container);
        viewScheduleRideInfoHandleTransitionBackgroundView = rootView.findViewById(R.id.view_schedule_ride_info_handle_transition_background_view);
        viewScheduleRideScrollableContent = rootView.findViewById(R.id.view_schedule_ride_scrollable_content);
        viewScheduleRideInfoServiceTypeCell = rootView.findViewById(R.id.view_schedule_ride_info_service_type_cell);
        viewScheduleRideInfoTimeCell = rootView.findViewById(R.id.view_schedule_ride_info_time_cell);
        viewScheduleRideInfoUseVoucherCell = rootView.findViewById(R.id.view_schedule_ride_info_use_voucher_cell);
        viewScheduleRideInfoCancelRideCell = rootView.findViewById(R.id.view_schedule_ride_info_cancel_ride_cell);
        viewScheduleRideInfoReturnToRequestPageBtn = rootView.findViewById(R.id.view_schedule_ride_info_return_to_request_page_btn);
    }

    @NonNull
    @Override
    public ScheduleRideInfoView getRoot() {
        return rootView;
    }

    public static ScheduleRideInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_schedule_ride_info, parent, false);
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException unless the layout's root element is a
        // ScheduleRideInfoView.
        return new ScheduleRideInfoBinding((ScheduleRideInfoView) root);
    }
}
