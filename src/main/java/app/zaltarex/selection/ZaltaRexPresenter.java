/*
 * Connects the interactor to the package-list view. init creates the sort and package adapters
 * once, wires their taps to SortItemClickHandler and PackageItemClickHandler, and attaches them to
 * the view. onBeforeRequest fills the adapters with shimmer placeholders, and updatePackages
 * replaces that content with the response's sorts and packages. Both of those methods use the
 * adapters directly, so init must have run first.
 */
package app.zaltarex.selection;

import androidx.fragment.app.FragmentManager;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.fintech.internet_package.old_internet_package.internet_package_list.ZaltaRexListView;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.PackageSort;
import cab.snapp.passenger.data_access_layer.network.responses.InternetPackagesResponse;

import app.deeplink.NoInternetDialog;
import app.internet.packages.adapter.ZaltaRexAdapter;
import app.internet.packages.adapter.PackageSortAdapter;

import java.util.ArrayList;

public class ZaltaRexPresenter extends BasePresenter<ZaltaRexListView, ZaltaRexInteractor> {

    public FragmentManager fragmentManager;
    public PackageSortAdapter sortAdapter;
    public ZaltaRexAdapter packageAdapter;

    public void onBackClicked() {
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }

    /**
     * Both adapters are cleared first, so a null response, as sent after a failed load, leaves
     * them empty with the shimmers removed.
     */
    public void updatePackages(InternetPackagesResponse response) {
       sortAdapter.clearData();
       packageAdapter.clearData();
        if (response == null) return;

        final ArrayList<PackageSort> sorts = response.getSorts();
        if (sorts != null && sorts.size() > 0) {
            final PackageSort currentSort = response.getCurrentSort();
            for (PackageSort sort : sorts) {
                // Only a sort equal to the response's current sort is marked selected; if none is
                // equal, none is selected.
                sort.setSelected(sort.equals(currentSort));
            }
           sortAdapter.addItems(sorts);
        }

        final ArrayList<ZaltaRex> packages = response.getPackages();
        if (packages != null && packages.size() > 0) {
            packageAdapter.addItems(packages);
        }
    }

    public void showNoInternetDialog2() {
        // The dialog needs a context, so nothing is shown without an attached view.
        if (getView() != null && getView().getContext() != null) {
            new NoInternetDialog(getView().getContext()).showNoInternetDialog();
        }
    }

    public FragmentManager getFragmentManager() {
        // The interactor's manager is fetched once and cached. A null result is fetched again on
        // the next call.
        if (fragmentManager == null) {
            fragmentManager = getInteractor().getFragmentManager();
        }
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * init the view with UI information.
     */
    public void init(String simTypeName) {
        if (getView() != null) {
            getView().setSimTypeFilterTitle(simTypeName);
            // An existing adapter is reused, so a recreated view is given the same adapters and
            // the data they hold.
            if (sortAdapter == null) {
                sortAdapter = new PackageSortAdapter(getView().getContext(), new SortItemClickHandler(
                        this));
            }
            getView().setSortAdapter(sortAdapter);


            if (packageAdapter == null) {
                packageAdapter = new ZaltaRexAdapter(new PackageItemClickHandler(this));
            }
            getView().setPackagesAdapter(packageAdapter);

        }
    }

    /**
     * Called before we request packages from the server; shows shimmers while the request runs.
     */
    public void onBeforeRequest() {
        packageAdapter.clearData();
        packageAdapter.addShimmers(5);

        // Sort shimmers are added only when the sort adapter is empty. Sorts already shown stay
        // visible during a reload, since this method does not clear them.
        if (sortAdapter.getItemCount() == 0) {
            sortAdapter.addShimmers(5);
        }
    }

    public void showError(String message) {
        if (getView() != null) {
            getView().showError(message);
        }
    }
}
