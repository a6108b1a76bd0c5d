/*
 * Inflates the incoming-call screen and exposes its caller label, callee image and name, and
 * answer and reject buttons as fields, each found once in the constructor. The root is an
 * IncomingCallView, which getRoot returns with that type. inflate creates the root, optionally
 * attaches it and casts it before building the binding.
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
import androidx.viewbinding.ViewBinding;
import cab.tallano.call.impl.units.incoming.IncomingCallView;
import resources.R;

/** Binding of the layout view_incoming_call. */
public final class IncomingCallBinding implements ViewBinding {
    @NonNull private final IncomingCallView rootView;
    @NonNull public final TextView callFromDriverText;
    @NonNull public final ImageView calleeImage;
    @NonNull public final TextView calleeName;
    @NonNull public final Button answerButton;
    @NonNull public final Button rejectButton;

    private IncomingCallBinding(@NonNull IncomingCallView root) {
        this.rootView = root;
        callFromDriverText = root.findViewById(R.id.incoming_call_from_driver_text);
        calleeImage = root.findViewById(R.id.incoming_call_callee_image);
        calleeName = root.findViewById(R.id.incoming_call_callee_name);
        answerButton = root.findViewById(R.id.incoming_call_answer_button);
        rejectButton = root.findViewById(R.id.incoming_call_reject_button);
    }

    @NonNull
    @Override
    public IncomingCallView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncomingCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root parent-based layout params without attaching
        // it. A null parent with attachToParent true leaves the view detached.
        View root = inflater.inflate(R.layout.view_incoming_call, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast requires the root element of view_incoming_call to be an IncomingCallView;
        // otherwise it throws ClassCastException.
        return new IncomingCallBinding((IncomingCallView) root);
    }
}
