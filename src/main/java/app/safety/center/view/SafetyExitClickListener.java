/*
 * Routes a tap on the exit control to the safety center presenter, which navigates back out of the
 * safety center. The tap is ignored while the view has no presenter.
 */
package app.safety.center.view;

import android.view.View;

import cab.tallano.passenger.units.safety_center.SafetyCenterView;

import kotlin.jvm.internal.Intrinsics;

public final class SafetyExitClickListener implements View.OnClickListener
{
    public final SafetyCenterView safetyCenterView;

    @Override
    public final void onClick(View view)
    {
        int i = SafetyCenterView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(safetyCenterView, "this$0");
        // Read at click time, so a presenter set after the listener was built is still used.
        SafetyCenterPresenter safetyCenterPresenter = safetyCenterView.presenter;
        if (safetyCenterPresenter != null)
        {
            safetyCenterPresenter.onSafetyExitClick();
        }
    }

    public SafetyExitClickListener(SafetyCenterView safetyCenterView)
    {
        this.safetyCenterView = safetyCenterView;
    }
}
