/*
 * Inflates view_ride_history_details and keeps only its root; this binding looks up no child view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;

/** View binding of layout/view_ride_history_details (a ride of the history); its view finds its children. */
public final class ViewRideHistoryDetailsBinding implements ViewBinding {
    private final View rootView;

    /**
     * The constructor is private; inflate is the only way to get an instance.
     */
    private ViewRideHistoryDetailsBinding(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewRideHistoryDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_ride_history_details, parent, false);
        // parent is used here without a null check, so a caller that asks to attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewRideHistoryDetailsBinding(root);
    }
}
