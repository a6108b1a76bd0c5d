/*
 * Click listener that dismisses the confirmation dialog stored in the view's
 * tallanoRoseConfirmationDialog field; the clicked view is not used.
 */
package app.footer.service.type;

import android.app.Dialog;
import android.view.View;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

public final class DialogDismissListener implements View.OnClickListener
{
    public final CabServiceTypeView serviceTypeView;

    public DialogDismissListener(CabServiceTypeView cabservicetypeview)
    {
        serviceTypeView = cabservicetypeview;
    }
    
    public final void onClick(View view)
    {
        CabServiceTypeView cabservicetypeview = serviceTypeView;
        int i = CabServiceTypeView.DEFAULT_VALUE;
        Dialog dialog = cabservicetypeview.tallanoRoseConfirmationDialog;
        // With no dialog stored the click does nothing. The field is only read, so afterwards it
        // still points at the dismissed dialog.
        if (dialog != null)
        {
            dialog.dismiss();
            return;
        } else
        {
            return;
        }
    }
}
