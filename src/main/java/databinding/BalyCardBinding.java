/*
 * Binds the card layout of payment management to its toolbar, description, card input and apply
 * button, each found once by id. inflate creates the layout detached, appends it to a non-null
 * parent on request, and wraps the root. Only the root is marked non-null, so a missing id leaves
 * its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.toolbar.SnappToolbar;
import cab.tallano.snappuikit.TallanoButton;

/** View binding of layout/payment_management_baly_card. */
public final class BalyCardBinding implements ViewBinding {
    @NonNull private final View rootView;
    public final SnappToolbar toolbar;
    public final TextView descriptionText;
    /**
     * The input field is a TextInputLayout; its edit text is reached through it.
     */
    public final TextInputLayout cardInput;
    public final TallanoButton applyCard;

    private BalyCardBinding(@NonNull View root) {
        rootView = root;
        toolbar = root.findViewById(R.id.baly_card_toolbar);
        descriptionText = root.findViewById(R.id.baly_card_description);
        cardInput = root.findViewById(R.id.baly_card_input);
        applyCard = root.findViewById(R.id.baly_card_apply);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BalyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_management_baly_card, parent, false);
        // The parent, when given, supplies layout parameters even if nothing is attached.
        if (attachToParent && parent != null) parent.addView(root);
        return new BalyCardBinding(root);
    }
}
