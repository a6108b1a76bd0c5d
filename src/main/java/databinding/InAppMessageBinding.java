/*
 * Inflates its layout into a required parent and binds the single promotion bar found there, with
 * the parent as the binding's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.tallano.snappuikit.promotionBar.TallanoPromotionBar;

/** View binding of view_in_app_message.xml (the promotion center's bar of new vouchers), merged into its parent. */
public final class InAppMessageBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TallanoPromotionBar inAppNotification;

    /**
     * Receives the bar already found, instead of looking it up itself, and just stores both
     * references.
     */
    private InAppMessageBinding(@NonNull View rootView, @NonNull TallanoPromotionBar inAppNotification) {
        this.rootView = rootView;
        this.inAppNotification = inAppNotification;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InAppMessageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is attached at once. The bar is then searched for in the whole parent, so an
        // earlier view in parent with the same id would be returned instead.
        inflater.inflate(R.layout.view_in_app_message, parent, true);
        return new InAppMessageBinding(parent, parent.findViewById(R.id.in_app_notification));
    }
}
