/*
 * RxJava error handler for the interactor. On any error, whose value it ignores, it asks the
 * interactor's current presenter to hide the category-services connection error layout.
 */
package app.footer.service.type;

import io.reactivex.functions.Consumer;

public final class CategoryErrorConsumer implements Consumer
{
    public final CabServiceTypeInteractor interactor;

    public CategoryErrorConsumer(CabServiceTypeInteractor cabservicetypeinteractor)
    {
        interactor = cabservicetypeinteractor;
    }
    
    public final void accept(Object error)
    {
        CabServiceTypeInteractor cabservicetypeinteractor = interactor;
        CabServiceTypeInteractor.Companion companion = CabServiceTypeInteractor.Companion;
        CabServiceTypePresenter cabservicetypepresenter = cabservicetypeinteractor.getPresenter();
        // The presenter is looked up fresh on each call and may be null, in which case the error
        // is dropped with no effect.
        if (cabservicetypepresenter != null)
        {
            cabservicetypepresenter.hideCategoryServicesConnectionErrorLayout();
            return;
        } else
        {
            return;
        }
    }
}
