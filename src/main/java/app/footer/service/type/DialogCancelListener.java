/*
 * Cancel listener for the promo dialog. When the dialog is cancelled it clears the view's
 * promoDialog and promoContract fields, leaving both null.
 */
package app.footer.service.type;

import android.content.DialogInterface;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

public final class DialogCancelListener
    implements android.content.DialogInterface.OnCancelListener
{
    public final CabServiceTypeView serviceTypeView;

    public DialogCancelListener(CabServiceTypeView cabservicetypeview)
    {
        serviceTypeView = cabservicetypeview;
    }
    
    public final void onCancel(DialogInterface dialogInterface)
    {
        CabServiceTypeView cabservicetypeview = serviceTypeView;
        int i = CabServiceTypeView.DEFAULT_VALUE;
        // Both fields are cleared together, and the dialog interface passed in is not used.
        cabservicetypeview.promoDialog = null;
        cabservicetypeview.promoContract = null;
    }
}
