package sim.charge.select.listeners;

import android.view.View;

import cab.snapp.fintech.sim_charge.select.views.RecentMobileNumbersView;

/**
 * Reports the number shown in the clicked item to the item's select listener.
 */
public final class RecentNumberClickListener implements View.OnClickListener {

	public final RecentMobileNumbersView.NumbersAdapter.NumberViewHolder item;

	public RecentNumberClickListener(
				RecentMobileNumbersView.NumbersAdapter.NumberViewHolder item
	) {
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Sends the text currently displayed rather than a stored value; the item's listener must
		// be set before any click.
		item.selectListener.onMobileNumberSelected(item.numberText.getText().toString());
	}

}
