/*
 * Routes a tap on the call support control to the safety center presenter. The presenter opens
 * call support and logs the tap. The tap is dropped while the view has no presenter.
 */
package app.safety.center.view;

import android.view.View;

import cab.tallano.passenger.units.safety_center.SafetyCenterView;

import kotlin.jvm.internal.Intrinsics;

public final class CallSupportClickListener implements View.OnClickListener
{
    public final SafetyCenterView safetyCenterView;

    @Override
    public final void onClick(View view)
    {
        int i = SafetyCenterView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(safetyCenterView, "this$0");
        // The presenter is read on each click, so one attached after this listener was built is
        // still used.
        SafetyCenterPresenter safetyCenterPresenter = safetyCenterView.presenter;
        if (safetyCenterPresenter != null)
        {
            safetyCenterPresenter.onCallSupportClick();
        }
    }

    public CallSupportClickListener(SafetyCenterView safetyCenterView)
    {
        this.safetyCenterView = safetyCenterView;
    }
}
