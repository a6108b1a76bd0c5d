/*
 * Inflates the schedule ride service type layout, whose root is a ScheduleRideServiceTypeView, and
 * resolves two tab layouts, a service type cell, a time cell and an action button by id. inflate
 * creates the tree against parent, attaches it when asked, casts the root and passes it to the
 * private constructor for the five lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.cab.units.footer.schedule_ride_service_type.ScheduleRideServiceTypeView;
import cab.snapp.snappuikit.cell.ButtonCell;
import cab.snapp.snappuikit.cell.ServiceTypeCell;
import cab.snapp.snappuikit.tab.SnappTabLayout;
import cab.tallano.snappuikit.TallanoButton;

/** View binding of layout/view_schedule_ride_service_type. */
public final class ScheduleRideServiceTypeBinding implements ViewBinding {
    private final ScheduleRideServiceTypeView rootView;
    public final SnappTabLayout viewScheduleRideServiceTypeTabLayout;
    public final ServiceTypeCell viewScheduleRideServiceTypeServiceType;
    public final ButtonCell viewScheduleRideServiceTypeTimeCell;
    public final SnappTabLayout viewScheduleRideServiceTypeVoucherOptionTab;
    public final TallanoButton viewCabServiceTypeActionButton;

    private ScheduleRideServiceTypeBinding(ScheduleRideServiceTypeView rootView) {
        this.rootView = rootView;
        viewScheduleRideServiceTypeTabLayout = rootView.findViewById(R.id.view_schedule_ride_service_type_tab_layout);
        viewScheduleRideServiceTypeServiceType = rootView.findViewById(R.id.view_schedule_ride_service_type_service_type);
        viewScheduleRideServiceTypeTimeCell = rootView.findViewById(R.id.view_schedule_ride_service_type_time_cell);
        viewScheduleRideServiceTypeVoucherOptionTab = rootView.findViewById(R.id.view_schedule_ride_service_type_voucher_option_tab);
        // This id uses a view_cab_ prefix, unlike the others, so its name in the layout breaks the
        // pattern the other fields follow.
        viewCabServiceTypeActionButton = rootView.findViewById(R.id.view_cab_service_type_action_button);
    }

    @NonNull
    @Override
    public ScheduleRideServiceTypeView getRoot() {
        return rootView;
    }

    public static ScheduleRideServiceTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_schedule_ride_service_type, parent, false);
        // parent has to be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Needs the layout's root element to be a ScheduleRideServiceTypeView, else the cast
        // throws.
        return new ScheduleRideServiceTypeBinding((ScheduleRideServiceTypeView) root);
    }
}
