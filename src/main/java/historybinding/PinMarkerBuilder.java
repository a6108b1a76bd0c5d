/*
 * Holds direct references to the views of the ride history layout so callers skip repeated
 * lookups. inflate creates the layout, adds it to the parent itself when asked, and then the
 * private constructor resolves each view by id, including the nested server error block. getRoot
 * returns that inflated root.
 */
package historybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.galdeto.passenger.R;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** View binding of layout/view_ride_history (the ride history list). */
public final class PinMarkerBuilder implements ViewBinding {
    /** The server-error block of the list. */
    public static final class ServerError {
        public final View root;
        public final TextView description;
        public final View retry;

        /**
         * Lookups run under the block's own root, so only views inside the server error block
         * match these ids.
         */
        ServerError(View root) {
            this.root = root;
            this.description = root.findViewById(R.id.ride_history_server_error_description);
            this.retry = root.findViewById(R.id.ride_history_server_error_retry);
        }
    }

    private final View rootView;
    public final TallanoToolbar toolbar;
    public final RecyclerView rideHistoryRecyclerView;
    public final LinearLayout rideHistoryEmptyLayout;
    public final TextView tvNoRideHistoryLabel;
    public final ExtendedFloatingActionButton efabContactSupport;
    public final ServerError serverError;

    private PinMarkerBuilder(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.ride_history_toolbar);
        rideHistoryRecyclerView = rootView.findViewById(R.id.ride_history_recycler_view);
        rideHistoryEmptyLayout = rootView.findViewById(R.id.ride_history_empty_layout);
        tvNoRideHistoryLabel = rootView.findViewById(R.id.tv_no_ride_history_label);
        efabContactSupport = rootView.findViewById(R.id.efab_contact_support);
        serverError = new ServerError(rootView.findViewById(R.id.ride_history_server_error));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static PinMarkerBuilder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand below, so the returned root is always the
        // layout's own view, not the parent that inflate returns when it attaches; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_ride_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PinMarkerBuilder(root);
    }
}
