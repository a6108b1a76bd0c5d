package internet.packages.list;

import cab.snapp.fintech.internet_package.internet_package.packages_list.InternetPackagesListView;
import cab.tallano.fintech.internet_package.internet_package.select.views.SelectableBottomSheetView;

/**
 * Implementation of {@link SelectableBottomSheetView.OnItemSelectedListener} for sort list selection component.
 */
public final class SortItemSelectedListener implements SelectableBottomSheetView.OnItemSelectedListener {

    public final InternetPackagesListView view;

    @Override
    public final void onItemSelected(String item, int index) {
        // With a detached presenter nothing happens, not even dismissing the sheet.
        if (view.presenter != null) {
            view.packagesSortButton.setText(item);
            view.sortBottomSheetDialog.dismiss();
            // The index is a position in the interactor's sorts list, the same order the sort
            // labels were built in.
            view.presenter.onSortItemSelected(item, index);
        }
    }

    /**
     * Initializes the listener with the needed dependencies.
     *
     * @param view The internet package list view.
     */
    public SortItemSelectedListener(InternetPackagesListView view) {
        this.view = view;
    }
}
