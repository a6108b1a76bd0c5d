/*
 * Closes the promo dialog and hides the soft keyboard from the view. It then posts
 * SoftInputRunnable on the view with a 100 ms delay to set the soft input mode.
 */
package app.footer.service.type;

import android.view.ViewGroup;

import app.ui.animation.KeyboardKt;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

public final class PromoDialogHideRunnable implements Runnable
{
    public final CabServiceTypePresenter presenter;

    public PromoDialogHideRunnable(CabServiceTypePresenter cabservicetypepresenter)
    {
        presenter = cabservicetypepresenter;
    }
    
    public final void run()
    {
        CabServiceTypePresenter cabservicetypepresenter = presenter;
        CabServiceTypePresenter.Companion companion = CabServiceTypePresenter.Companion;
        cabservicetypepresenter.hidePromoDialog();
        CabServiceTypeView cabservicetypeview = cabservicetypepresenter.getView();
        if (cabservicetypeview != null)
        {
            KeyboardKt.hideSoftKeyboard(cabservicetypeview);
        }
        // The delayed post needs a non-null view. With no view, the dialog is still hidden but the
        // soft input mode is left unchanged.
        ViewGroup viewgroup = cabservicetypepresenter.getView();
        if (viewgroup != null)
        {
            viewgroup.postDelayed(new SoftInputRunnable(presenter), 100L);
        }
    }
}
