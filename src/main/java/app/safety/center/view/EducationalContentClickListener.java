/*
 * Routes a tap on the educational content control to the safety center presenter. The presenter
 * opens the configured content page and logs the tap. Nothing happens while the view has no
 * presenter.
 */
package app.safety.center.view;

import android.view.View;

import cab.tallano.passenger.units.safety_center.SafetyCenterView;

import kotlin.jvm.internal.Intrinsics;

public final class EducationalContentClickListener implements View.OnClickListener
{
    public final SafetyCenterView safetyCenterView;

    @Override
    public final void onClick(View view)
    {
        int i = SafetyCenterView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(safetyCenterView, "this$0");
        // Looked up at click time rather than captured, so it follows whatever presenter the view
        // currently holds.
        SafetyCenterPresenter safetyCenterPresenter = safetyCenterView.presenter;
        if (safetyCenterPresenter != null)
        {
            safetyCenterPresenter.onEducationalContentClick();
        }
    }

    public EducationalContentClickListener(SafetyCenterView safetyCenterView)
    {
        this.safetyCenterView = safetyCenterView;
    }
}
