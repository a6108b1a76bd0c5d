package internet.packages.list;

import app.galdeto.passenger.R;

import cab.snapp.fintech.internet_package.internet_package.packages_list.InternetPackagesListView;
import cab.tallano.fintech.internet_package.internet_package.select.views.SelectableBottomSheetView;

/**
 * Implementation of {@link SelectableBottomSheetView.OnItemSelectedListener} for package type filter selection component.
 */
public final class PackageTypeFilterSelectedListener implements SelectableBottomSheetView.OnItemSelectedListener {

    public final InternetPackagesListView view;

    @Override
    public final void onItemSelected(String item, int index) {
        if (view.presenter != null) {
            // The first entry is "no filter": the button shows its default type label, but index 0
            // is still passed on and stored as the selected type.
            if (index == 0) {
                view.packageTypeFilterButton.setText(view.getContext().getString(R.string.fintech_internet_package_list_filter_package_type));
            } else {
                view.packageTypeFilterButton.setText(item);
            }
            // Dismissed before the presenter call triggers a reload with the new type.
            view.typeBottomSheetDialog.dismiss();
            view.presenter.onPackageTypeFilterSelected(item, index);
        }
    }

    /**
     * Initializes the listener with the needed dependencies.
     *
     * @param view The internet package list view.
     */
    public PackageTypeFilterSelectedListener(InternetPackagesListView view) {
        this.view = view;
    }
}
