/*
 * Adapter callbacks that route service type events through the presenter. Price lookups are plain
 * delegations, while a selection is passed to the interactor and reported to analytics.
 */
package app.footer.service.type;

import app.deeplink.CrashReporter;
import app.deeplink.ReportManagerHelper;
import app.deeplink.ReportManagerHelper.AnalyticsCategory;
import app.deeplink.ReportManagerHelper.AnalyticsEvent;

import cab.tallano.passenger.data.cab.price.model.CabPriceItem;

public final class ServiceTypeListener implements app.cab.servicetype.ServiceTypeAdapter.ServiceTypeListener
{
    public final CabServiceTypePresenter presenter;

    public ServiceTypeListener(CabServiceTypePresenter cabservicetypepresenter)
    {
        presenter = cabservicetypepresenter;
    }

    public final Boolean categoryPricesAreAvailable(int categoryId)
    {
        return presenter.categoryPricesAreAvailable(categoryId);
    }

    public final CabPriceItem getServiceTypePrice(int serviceTypeId)
    {
        return presenter.getPriceItem(serviceTypeId);
    }

    public final void onServiceTypeSelected(int serviceTypeId)
    {
        Object obj;
        // With no interactor the selection is dropped, analytics included. The interactor is
        // looked up again before each use rather than kept in a local.
        if (CabServiceTypePresenter.getInteractor(presenter) != null)
        {
            if ((obj = CabServiceTypePresenter.getInteractor(presenter)) != null)
            {
                ((CabServiceTypeInteractor) (obj)).selectServiceType(serviceTypeId);
            }
            // Selection happens before the try, so a failure in either analytics report is logged
            // as non-fatal and never undoes or blocks the selection.
            try
            {
                if ((obj = CabServiceTypePresenter.getInteractor(presenter)) != null)
                {
                    ((CabServiceTypeInteractor) (obj)).reportServiceTypeClickedToFirebase(serviceTypeId);
                }
                if ((obj = presenter.getReportManagerHelper()) != null)
                {
                    ((ReportManagerHelper) (obj)).sendFirebaseAnalyticsEvent(AnalyticsCategory.UX, AnalyticsEvent.CLICK, "Service Type Scroll", serviceTypeId);
                }
            }
            catch (Exception exception)
            {
                CrashReporter.getInstance().logNonfatalException(exception);
            }
            // This last report runs outside the try, so an exception it throws is not caught here.
            CabServiceTypePresenter.reportOnServiceTypeClickedToAppMetrica(presenter, serviceTypeId);
        }
    }
}
