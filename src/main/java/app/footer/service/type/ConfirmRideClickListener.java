/*
 * Click handler for the confirm button of the ride confirmation dialog. It logs a UX click event,
 * tells the interactor the request is confirmed, then cancels the confirmation dialog on the view.
 */
package app.footer.service.type;

import android.view.View;

import app.deeplink.ReportManagerHelper;
import app.deeplink.ReportManagerHelper.AnalyticsCategory;
import app.deeplink.ReportManagerHelper.AnalyticsEvent;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

public final class ConfirmRideClickListener implements View.OnClickListener
{
    public final CabServiceTypePresenter presenter;

    public ConfirmRideClickListener(CabServiceTypePresenter cabservicetypepresenter)
    {
        presenter = cabservicetypepresenter;
    }

    public final void onClick(View view)
    {
        CabServiceTypePresenter cabservicetypepresenter = presenter;
        CabServiceTypePresenter.Companion companion = CabServiceTypePresenter.Companion;
        ReportManagerHelper reportmanagerhelper = cabservicetypepresenter.reportManagerHelper;
        // Each of the three steps has its own null check, so a missing report helper, interactor
        // or view skips only that step and the rest still run.
        if (reportmanagerhelper != null)
        {
            reportmanagerhelper.sendFirebaseAnalyticsEvent(AnalyticsCategory.UX, AnalyticsEvent.CLICK, "confirm before ride yes");
        }
        CabServiceTypeInteractor cabservicetypeinteractor = cabservicetypepresenter.getInteractor();
        if (cabservicetypeinteractor != null)
        {
            cabservicetypeinteractor.roseRequestConfirmed();
        }
        // The dialog is cancelled only after the interactor is told, so confirmation still happens
        // when no view is present.
        CabServiceTypeView cabservicetypeview = cabservicetypepresenter.getView();
        if (cabservicetypeview != null)
        {
            cabservicetypeview.cancelTallanoRoseConfirmationDialog();
        }
    }
}
