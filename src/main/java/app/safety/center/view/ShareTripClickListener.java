/*
 * Routes a tap on the share trip control to the safety center presenter, which opens the ride
 * share confirmation dialog and reports the tap. The tap is ignored while the view has no
 * presenter.
 */
package app.safety.center.view;

import android.view.View;

import cab.tallano.passenger.units.safety_center.SafetyCenterView;

import kotlin.jvm.internal.Intrinsics;

public final class ShareTripClickListener implements View.OnClickListener
{
    public final SafetyCenterView safetyCenterView;

    @Override
    public final void onClick(View view)
    {
        int i = SafetyCenterView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(safetyCenterView, "this$0");
        // Looked up at each click rather than captured when the listener was built.
        SafetyCenterPresenter safetyCenterPresenter = safetyCenterView.presenter;
        if (safetyCenterPresenter != null)
        {
            safetyCenterPresenter.onShareTripClick();
        }
    }

    public ShareTripClickListener(SafetyCenterView safetyCenterView)
    {
        this.safetyCenterView = safetyCenterView;
    }
}
