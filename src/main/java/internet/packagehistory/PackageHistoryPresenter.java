/*
 * Connects the history view, adapter and interactor. init creates the adapter, shows 5 placeholder
 * rows and requests page 0, or reattaches an existing adapter to a new view. onRequestSuccess
 * replaces the placeholders on page 0 or drops a trailing placeholder on later pages, then appends
 * the payments or shows the empty view.
 */
package internet.packagehistory;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.fintech.internet_package.old_internet_package.internet_package_history.PackageHistoryView;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexHistoryResponse;

public class PackageHistoryPresenter extends BasePresenter<PackageHistoryView, PackageHistoryInteractor> {
    public PackageHistoryAdapter adapter;

    /**
     * Set to true before each request and cleared only after a page with payments arrives.
     */
    public boolean requesting = false;

    public void init() {
        if (getView() != null && adapter != null) {
            getView().setAdapter(adapter);
        } else {
            // Reached when either the view or the adapter is missing, and it reads the view field
            // directly, so a null view fails here.
            adapter = new PackageHistoryAdapter(view.getContext(), new HistoryTapListener(this));

            if (getInteractor() != null && getView() != null) {
                getView().setAdapter(adapter);
                adapter.addShimmers(5);
                getInteractor().requestNextPage();
            }
        }
    }

    public void onBackClicked() {
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }

    public void onBeforeRequest() {
        requesting = true;
    }

    public void onRequestSuccess(ZaltaRexHistoryResponse response) {
        if (getInteractor() != null) {
            // Page 0 clears the list, placeholders included, and an empty first page shows the
            // empty view and returns early.
            if (getInteractor().getCurrentPage() == 0) {
                adapter.clearData();
                if ((response == null || response.getPayments() == null || response.getPayments().size() == 0)
                        && getView() != null) {
                    getView().showEmptyView();
                    return;
                }
            } else {
                adapter.clearLastShimmer();
            }
        }

        // An empty later page leaves requesting true and adds no rows.
        if (response == null || response.getPayments() == null || response.getPayments().size() <= 0) {
            requesting = true;
            return;
        }

        requesting = false;
        if (getView() != null) {
            getView().hideEmptyView();
        }
        adapter.addItems(response.getPayments());
    }

    public void onRequestError() {
    }
}
