/*
 * Click listener that passes tooltip clicks to the presenter's onTooltipDetailsClicked through the
 * view's presenter field.
 */
package app.footer.service.type;

import android.view.View;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

public final class TooltipClickListener implements View.OnClickListener
{
    public final CabServiceTypeView serviceTypeView;

    public TooltipClickListener(CabServiceTypeView cabservicetypeview)
    {
        serviceTypeView = cabservicetypeview;
    }
    
    public final void onClick(View view)
    {
        CabServiceTypeView cabservicetypeview = serviceTypeView;
        int i = CabServiceTypeView.DEFAULT_VALUE;
        CabServiceTypePresenter cabservicetypepresenter = cabservicetypeview.presenter;
        // The presenter field is read on each click. If it is null, the click has no effect.
        if (cabservicetypepresenter != null)
        {
            cabservicetypepresenter.onTooltipDetailsClicked();
            return;
        } else
        {
            return;
        }
    }
}
