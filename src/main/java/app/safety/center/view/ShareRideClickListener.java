/*
 * Action of the ride share confirmation dialog that SafetyCenterPresenter.onShareTripClick opens.
 * It asks the interactor to share the ride, then closes the dialog.
 */
package app.safety.center.view;

import android.view.View;

import cab.tallano.passenger.units.safety_center.SafetyCenterView;

import kotlin.jvm.internal.Intrinsics;

public final class ShareRideClickListener implements View.OnClickListener
{
    public final SafetyCenterPresenter presenter;

    @Override
    public final void onClick(View view)
    {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        SafetyCenterInteractor interactor = presenter.getInteractor();
        if (interactor != null)
        {
            interactor.shareRide();
        }
        // The dialog is hidden even when no interactor is attached and nothing was shared.
        SafetyCenterView safetyCenterView = presenter.getView();
        if (safetyCenterView != null)
        {
            safetyCenterView.hideShareRideDialog();
        }
    }

    public ShareRideClickListener(SafetyCenterPresenter safetyCenterPresenter)
    {
        this.presenter = safetyCenterPresenter;
    }
}
