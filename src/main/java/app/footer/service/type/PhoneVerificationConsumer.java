/*
 * Handles the phone number emitted by phone verification. It disposes the pending verification
 * subscription. For a non-empty number it also tells the presenter, clears cached categories and
 * prices, and reloads service types. In every case it then ends the phone verification unit.
 */
package app.footer.service.type;

import io.reactivex.functions.Consumer;

public final class PhoneVerificationConsumer implements Consumer
{
    public final CabServiceTypeInteractor interactor;

    public PhoneVerificationConsumer(CabServiceTypeInteractor interactor)
    {
        this.interactor = interactor;
    }
    
    public final void accept(Object value)
    {
        String phoneNumber = (String) value;
        CabServiceTypeInteractor.Companion companion = CabServiceTypeInteractor.Companion;
        if (interactor.phoneVerificationDisposable != null) {
            interactor.phoneVerificationDisposable.dispose();
        }
        if (phoneNumber.length() > 0)
        {
            CabServiceTypePresenter cabservicetypepresenter = interactor.getPresenter();
            if (cabservicetypepresenter != null)
                cabservicetypepresenter.onPhoneVerificationSuccessful();
            // The cache reset comes before reloadServiceTypes, and both happen only for a
            // non-empty number. An empty number skips straight to finishing the unit.
            interactor.getCabPriceDataManager().resetCategoriesAndPrices();
            interactor.reloadServiceTypes();
        }
        CabServiceTypePresenter cabservicetypepresenter1 = interactor.getPresenter();
        if (cabservicetypepresenter1 != null)
        {
            cabservicetypepresenter1.finishPresentingPhoneVerificationUnit();
            return;
        } else
        {
            return;
        }
    }
}
