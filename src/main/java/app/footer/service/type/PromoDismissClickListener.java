/*
 * Click listener that calls dismiss on the helper given at construction, whichever view was
 * clicked.
 */
package app.footer.service.type;

import android.view.View;

public final class PromoDismissClickListener implements View.OnClickListener
{
    public final CabServiceTypeHelper helper;

	public PromoDismissClickListener(CabServiceTypeHelper cabservicetypehelper)
	{
        helper = cabservicetypehelper;
	}

	public final void onClick(View view)
	{
        CabServiceTypeHelper cabservicetypehelper = helper;
        CabServiceTypeHelper.Companion companion = CabServiceTypeHelper.Companion;
        cabservicetypehelper.dismiss();
	}
}
