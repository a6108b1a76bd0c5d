/*
 * Each time a ride owner model is emitted, it switches the service type UI between riding for
 * someone else and riding for oneself.
 */
package app.footer.service.type;

import cab.snapp.passenger.data.models.RideOwnerModel;

import io.reactivex.functions.Consumer;

public final class RideOwnerConsumer implements Consumer
{
    public final CabServiceTypeInteractor interactor;

    public RideOwnerConsumer(CabServiceTypeInteractor cabservicetypeinteractor)
    {
        interactor = cabservicetypeinteractor;
    }
    
    public final void accept(Object obj)
    {
        CabServiceTypeInteractor cabservicetypeinteractor = interactor;
        obj = (RideOwnerModel)obj;
        CabServiceTypeInteractor.Companion companion = CabServiceTypeInteractor.Companion;
        if (obj != null)
        {
            // The for-others UI needs both a for-friend model and a current service type other
            // than 5. For example, isForFriend true with type 5 shows the for-myself UI. A null
            // model or presenter changes nothing.
            if (((RideOwnerModel) (obj)).isForFriend() && cabservicetypeinteractor.getCurrentServiceTypeId() != 5)
            {
                obj = cabservicetypeinteractor.getPresenter();
                if (obj != null)
                {
                    ((CabServiceTypePresenter) (obj)).updateUIRideForOthers();
                    return;
                }
            } else
            {
                obj = cabservicetypeinteractor.getPresenter();
                if (obj != null)
                {
                    ((CabServiceTypePresenter) (obj)).updateUIRideForMySelf();
                    return;
                }
            }
        }
    }
}
