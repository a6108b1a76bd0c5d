/*
 * Inflates the in-call screen and exposes its toolbar, callee image and name, call-state label and
 * four control buttons as fields looked up once from the root. The root is a custom InCallView,
 * which getRoot returns with that type. inflate creates the root, optionally attaches it and casts
 * it before the constructor runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import cab.tallano.call.impl.units.incall.InCallView;
import cab.tallano.snappuikit.TallanoButton;
import resources.R;

/** Binding of the layout view_in_call. */
public final class InCallBinding implements ViewBinding {
    @NonNull private final InCallView rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final ImageView calleeImage;
    @NonNull public final TextView calleeName;
    @NonNull public final TextView callStateInfo;
    @NonNull public final TallanoButton speakerButton;
    @NonNull public final TallanoButton muteButton;
    @NonNull public final Button switchCallButton;
    @NonNull public final Button endCallButton;

    private InCallBinding(@NonNull InCallView root) {
        this.rootView = root;
        // Field names drop the in_call prefix that each layout id carries; for example, toolbar
        // comes from in_call_toolbar.
        toolbar = root.findViewById(R.id.in_call_toolbar);
        calleeImage = root.findViewById(R.id.in_call_callee_image);
        calleeName = root.findViewById(R.id.in_call_callee_name);
        callStateInfo = root.findViewById(R.id.in_call_call_state_info);
        speakerButton = root.findViewById(R.id.in_call_speaker_button);
        muteButton = root.findViewById(R.id.in_call_mute_button);
        switchCallButton = root.findViewById(R.id.in_call_switch_call_button);
        endCallButton = root.findViewById(R.id.in_call_end_call_button);
    }

    @NonNull
    @Override
    public InCallView getRoot() {
        return rootView;
    }

    @NonNull
    public static InCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params here. Attaching happens in the check below,
        // so a null parent just yields a detached view.
        View root = inflater.inflate(R.layout.view_in_call, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Throws ClassCastException if the root element of view_in_call is not an InCallView.
        return new InCallBinding((InCallView) root);
    }
}
