/*
 * Handles a pick in the duration filter bottom sheet. It relabels the view's duration button,
 * closes the sheet and passes the pick to the presenter, which forwards it to the interactor to
 * reload the list. Nothing happens while the view has no presenter.
 */
package internet.packages.list;

import app.galdeto.passenger.R;

import cab.snapp.fintech.internet_package.internet_package.packages_list.InternetPackagesListView;
import cab.tallano.fintech.internet_package.internet_package.select.views.SelectableBottomSheetView;

/**
 * Implementation of {@link SelectableBottomSheetView.OnItemSelectedListener} for package duration filter selection component.
 */
public final class DurationFilterSelectedListener implements SelectableBottomSheetView.OnItemSelectedListener {

    public final InternetPackagesListView view;

    @Override
    public final void onItemSelected(String item, int index) {
        if (view.presenter != null) {
            // Index 0 is the unfiltered entry, so the button goes back to its generic caption
            // instead of the entry text.
            if (index == 0) {
                view.packagesDurationFilterButton.setText(view.getContext().getString(R.string.fintech_internet_package_list_filter_package_duration));
            } else {
                view.packagesDurationFilterButton.setText(item);
            }
            view.durationBottomSheetDialog.dismiss();
            // The index is passed as is; the interactor uses it to pick from its own durations
            // list.
            view.presenter.onPackageDurationFilterSelected(item, index);
        }
    }

    /**
     * Initializes the listener with the needed dependencies.
     *
     * @param view The internet package list view.
     */
    public DurationFilterSelectedListener(InternetPackagesListView view) {
        this.view = view;
    }
}
