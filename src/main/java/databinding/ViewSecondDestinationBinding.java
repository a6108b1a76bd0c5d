/*
 * Inflates view_second_destination, whose root is a SecondDestinationView, and keeps that root
 * with its card, address text, confirm and close views. The views are found once in the private
 * constructor; inflate casts the inflated root and attaches it to the parent only when asked and a
 * parent is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.tallano.cab.units.second_destination.SecondDestinationView;

/** Binding of the second-destination screen (view_second_destination). */
public final class ViewSecondDestinationBinding implements ViewBinding {
    @NonNull private final SecondDestinationView rootView;
    @NonNull public final View viewSecondDestinationCard;
    @NonNull public final TextView viewSecondDestinationAddress;
    /**
     * Typed as plain View, so only View methods, such as setting a click listener, are reachable
     * without a cast.
     */
    @NonNull public final View viewSecondDestinationConfirmButton;
    @NonNull public final View viewSecondDestinationCloseButton;

    private ViewSecondDestinationBinding(@NonNull SecondDestinationView rootView) {
        this.rootView = rootView;
        viewSecondDestinationCard = rootView.findViewById(R.id.view_second_destination_card);
        viewSecondDestinationAddress = rootView.findViewById(R.id.view_second_destination_address);
        viewSecondDestinationConfirmButton = rootView.findViewById(R.id.view_second_destination_confirm_button);
        viewSecondDestinationCloseButton = rootView.findViewById(R.id.view_second_destination_close_button);
    }

    @NonNull
    @Override
    public SecondDestinationView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSecondDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_second_destination, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the root of the layout is not a
        // SecondDestinationView.
        return new ViewSecondDestinationBinding((SecondDestinationView) root);
    }
}
