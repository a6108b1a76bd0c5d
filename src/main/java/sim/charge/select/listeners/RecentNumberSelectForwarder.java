package sim.charge.select.listeners;

import cab.snapp.fintech.sim_charge.select.views.RecentMobileNumbersView;

/**
 * Forwards a selected mobile number to the view's select listener, if one is set.
 */
public final class RecentNumberSelectForwarder implements RecentMobileNumbersView.OnMobileNumberSelectListener {

	public final RecentMobileNumbersView view;

	public RecentNumberSelectForwarder(
				RecentMobileNumbersView view
	) {
		this.view = view;
	}

	@Override
	public final void onMobileNumberSelected(String number) {
		// Read on every call, so later changes to the view's listener apply to later selections.
		RecentMobileNumbersView.OnMobileNumberSelectListener selectListener = view.selectListener;
		// With no listener set, the selection is dropped.
		if (selectListener == null) {
			return;
		}
		selectListener.onMobileNumberSelected(number);
	}

}
