/*
 * Picker callback that makes a picked row the presenter's selected ride-waiting item, but only
 * when the row at that position still carries the same text.
 */
package app.ride.options.edit;

import app.passenger.ui.widgets.picker.ItemPickerContent;

import cab.tallano.core.data.model.RideWaiting;

import java.util.List;

public final class RideWaitingSelectionListener
  implements ItemPickerContent.OnItemSelectedListener
{
  public final RatingReportTarget presenter;
  
  public RideWaitingSelectionListener(RatingReportTarget presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void onItemSelected(int position, String text)
  {
    RatingReportTarget presenter = this.presenter;
    // With a null or empty list, a position past the end, or a null item or text, the earlier
    // selection stays unchanged. For example, position 3 in a list of 3 items does nothing, and so
    // does the text "ten" against an item reading "five".
    List<RideWaiting> list = presenter.rideWaitingList;
    // Select the item only if its text matches the picked one
    if (list != null && !list.isEmpty() && presenter.rideWaitingList.size() > position && presenter.rideWaitingList.get(position) != null && presenter.rideWaitingList.get(position).getText() != null
        && presenter.rideWaitingList.get(position).getText().equalsIgnoreCase(text)) {
      presenter.selectedRideWaiting = presenter.rideWaitingList.get(position);
    }
  }
}
