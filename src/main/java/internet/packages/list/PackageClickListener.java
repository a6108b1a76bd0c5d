package internet.packages.list;

import app.passenger.fintech.internet.packages.list.adapter.ZaltaRexAdapter.OnItemClickListener;

import cab.snapp.fintech.internet_package.internet_package.packages_list.InternetPackagesListView;
import cab.snapp.passenger.data.models.internet.ZaltaRex;

/**
 * Implementation of {@link OnItemClickListener} for internet package list.
 */
public final class PackageClickListener implements OnItemClickListener {

    public final InternetPackagesListView view;

    /**
     * The position is ignored and the clicked item itself is passed on, so submission does not
     * depend on list indexes. A detached presenter drops the click.
     */
    @Override
    public final void onItemClicked(ZaltaRex item, int position) {
        if (view.presenter != null) {
            view.presenter.onZaltaRexSelected(item);
        }
    }

    /**
     * Initializes the listener with the needed dependencies.
     *
     * @param view The internet package list view.
     */
    public PackageClickListener(InternetPackagesListView view) {
        this.view = view;
    }
}
