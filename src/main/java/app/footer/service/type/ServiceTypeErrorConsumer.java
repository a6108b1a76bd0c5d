/*
 * Reacts to an integer status code for the selected service type by choosing one of three paths;
 * any other code, or null, is ignored. Code 2000 hands off to handleUnavailableService. Code 1009
 * resyncs the interactor's service type with the ride data manager and refreshes the selection.
 * Code 1016 reloads prices for the category currently on screen.
 */
package app.footer.service.type;

import app.data.managers.TallanoRideDataManager;

import cab.tallano.passenger.data.cab.price.model.CabServiceTypesCategory;

import io.reactivex.functions.Consumer;

public final class ServiceTypeErrorConsumer implements Consumer
{
    public final CabServiceTypeInteractor interactor;

    public ServiceTypeErrorConsumer(CabServiceTypeInteractor cabservicetypeinteractor)
    {
        interactor = cabservicetypeinteractor;
    }
    
    public final void accept(Object obj)
    {
        CabServiceTypeInteractor cabservicetypeinteractor = interactor;
        obj = (Integer)obj;
        CabServiceTypeInteractor.Companion companion = CabServiceTypeInteractor.Companion;
        if (obj != null && ((Integer) (obj)).intValue() == 2000)
        {
            cabservicetypeinteractor.handleUnavailableService();
        } else
        {
            if (obj != null && ((Integer) (obj)).intValue() == 1009)
            {
                // The resync runs only when the ids differ. For example, interactor id 1 against
                // manager id 5 sets the id to 5, disables the UI and sets the package-delivery
                // flag to true.
                if (cabservicetypeinteractor.serviceTypeId != cabservicetypeinteractor.getTallanoRideDataManager().getServiceType())
                {
                    cabservicetypeinteractor.serviceTypeId = cabservicetypeinteractor.getTallanoRideDataManager().getServiceType();
                    CabServiceTypePresenter cabservicetypepresenter = cabservicetypeinteractor.getPresenter();
                    if (cabservicetypepresenter != null)
                    {
                        cabservicetypepresenter.disableUI();
                    }
                    obj = cabservicetypeinteractor.getTallanoRideDataManager();
                    // service type 5 is package delivery
                    boolean flag;
                    if (cabservicetypeinteractor.serviceTypeId == 5)
                    {
                        flag = true;
                    } else
                    {
                        flag = false;
                    }
                    ((TallanoRideDataManager) (obj)).setPackageDelivery(flag);
                }
                // For 1009 the selection is refreshed whether or not the id changed, passing
                // whether the ride is for a friend.
                obj = cabservicetypeinteractor.getPresenter();
                if (obj != null)
                {
                    ((CabServiceTypePresenter) (obj)).updateSelectedServiceType(cabservicetypeinteractor.getTallanoRideDataManager().isRideForMyFriend());
                    return;
                }
            } else
            {
                if (obj != null && ((Integer) (obj)).intValue() == 1016)
                {
                    obj = cabservicetypeinteractor.getPresenter();
                    if (obj != null)
                    {
                        // A missing current category is a hard failure: it throws
                        // IllegalArgumentException instead of skipping the price request.
                        obj = ((CabServiceTypePresenter) (obj)).getCurrentViewPagerCategory();
                        if (obj == null)
                        {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        // Prices are requested first, then the price UI is refreshed, then the
                        // showcase callback is made. All of this runs only when a presenter
                        // exists.
                        cabservicetypeinteractor.getPrices(((CabServiceTypesCategory) (obj)));
                        cabservicetypeinteractor.refreshPriceUi();
                        obj = cabservicetypeinteractor.getPresenter();
                        if (obj != null)
                        {
                            ((CabServiceTypePresenter) (obj)).onUserServiceTypeHasNoErrorForDisplayingShowCase();
                            return;
                        }
                    }
                }
            }
        }
    }
}
