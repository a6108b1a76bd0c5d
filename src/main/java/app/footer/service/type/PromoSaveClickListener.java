/*
 * Click listener for the promo save button. It forwards the click to the presenter held by the
 * view, reading that field at click time.
 */
package app.footer.service.type;

import android.view.View;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

public final class PromoSaveClickListener implements View.OnClickListener
{
    public final CabServiceTypeView serviceTypeView;

    public PromoSaveClickListener(CabServiceTypeView cabservicetypeview)
    {
        serviceTypeView = cabservicetypeview;
    }

    public final void onClick(View view)
    {
        CabServiceTypeView cabservicetypeview = serviceTypeView;
        int i = CabServiceTypeView.DEFAULT_VALUE;
        CabServiceTypePresenter cabservicetypepresenter = cabservicetypeview.presenter;
        // If the view has no presenter yet, the click is dropped without any effect.
        if (cabservicetypepresenter != null)
        {
            cabservicetypepresenter.onPromoSaveClicked();
        }
    }
}
