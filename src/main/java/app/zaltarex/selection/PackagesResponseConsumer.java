/*
 * Receives a loaded package list and caches it on the interactor, so a later unit creation can
 * show it without a new request. It then hands the list to the presenter to fill the sort and
 * package adapters. A null response is ignored.
 */
package app.zaltarex.selection;

import cab.snapp.passenger.data_access_layer.network.responses.InternetPackagesResponse;

import io.reactivex.functions.Consumer;

public final class PackagesResponseConsumer implements Consumer<InternetPackagesResponse> {

    public final ZaltaRexInteractor interactor;
    public final ZaltaRexPresenter presenter;

    public PackagesResponseConsumer(ZaltaRexInteractor interactor, ZaltaRexPresenter presenter) {
        this.interactor = interactor;
        this.presenter = presenter;
    }


    @Override
    public void accept(InternetPackagesResponse internetPackagesResponse) {
        if (internetPackagesResponse != null) {
            interactor.packagesResponse = internetPackagesResponse;
            presenter.updatePackages(internetPackagesResponse);
        }
    }
}
