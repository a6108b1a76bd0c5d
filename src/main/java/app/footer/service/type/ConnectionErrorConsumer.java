/*
 * RxJava error handler that ignores the error value and asks the interactor's current presenter to
 * hide the general connection error layout.
 */
package app.footer.service.type;

import io.reactivex.functions.Consumer;

public final class ConnectionErrorConsumer implements Consumer
{
    public final CabServiceTypeInteractor interactor;

    public ConnectionErrorConsumer(CabServiceTypeInteractor cabservicetypeinteractor)
    {
        interactor = cabservicetypeinteractor;
    }
    
    public final void accept(Object error)
    {
        CabServiceTypeInteractor cabservicetypeinteractor = interactor;
        CabServiceTypeInteractor.Companion companion = CabServiceTypeInteractor.Companion;
        CabServiceTypePresenter cabservicetypepresenter = cabservicetypeinteractor.getPresenter();
        // A null presenter, looked up fresh on each error, makes this a no-op.
        if (cabservicetypepresenter != null)
        {
            cabservicetypepresenter.hideConnectionErrorLayout();
            return;
        } else
        {
            return;
        }
    }
}
