/*
 * View binding for the call-support safety screen. The constructor looks up the toolbar, the
 * description, the support cell, the talking switch and the safety-team button by id, once.
 * inflate builds the layout and attaches it to the parent itself when asked, so getRoot always
 * returns the inflated layout.
 */
package safetybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.cell.SwitchCell;
import cab.snapp.snappuikit.cell.TextCell;
import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** View binding of layout/view_safety_call_support. */
public final class SafetyCallSupportBinding implements ViewBinding {
    private final View rootView;
    public final TallanoToolbar toolbar;
    public final TextView callSupportDescription;
    public final TextCell callTallanoSupport;
    public final SwitchCell callSupportTalkingSwitch;
    public final TallanoButton callSafetyTeamButton;

    private SafetyCallSupportBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so any of these fields can be
        // null.
        toolbar = rootView.findViewById(R.id.toolbar);
        callSupportDescription = rootView.findViewById(R.id.callSupportDescription);
        callTallanoSupport = rootView.findViewById(R.id.callTallanoSupport);
        callSupportTalkingSwitch = rootView.findViewById(R.id.callSupportTalkingSwitch);
        callSafetyTeamButton = rootView.findViewById(R.id.callSafetyTeamButton);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static SafetyCallSupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root view; with true, the
        // inflater would return the parent. Adding the view by hand afterwards keeps the binding
        // built on the layout root.
        View root = inflater.inflate(R.layout.view_safety_call_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SafetyCallSupportBinding(root);
    }
}
