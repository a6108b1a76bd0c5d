/*
 * Sets the window soft input mode through the presenter's current view. PromoDialogHideRunnable
 * posts it with a delay after the keyboard is hidden.
 */
package app.footer.service.type;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

import app.ui.animation.KeyboardKt;

public final class SoftInputRunnable implements Runnable
{
    public final CabServiceTypePresenter presenter;

    public SoftInputRunnable(CabServiceTypePresenter cabservicetypepresenter)
    {
        presenter = cabservicetypepresenter;
    }

    public final void run()
    {
        CabServiceTypePresenter cabservicetypepresenter = presenter;
        CabServiceTypePresenter.Companion companion = CabServiceTypePresenter.Companion;
        // The view is read when the runnable fires, not when it was built, and a null view makes
        // it a no-op.
        CabServiceTypeView cabservicetypeview = cabservicetypepresenter.getView();
        if (cabservicetypeview != null)
        {
            // 16: adjust-resize soft input mode
            KeyboardKt.setSoftInputMode(cabservicetypeview, 16);
        }
    }
}
