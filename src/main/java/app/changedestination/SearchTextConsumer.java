/*
 * Puts incoming address text into the address bar. skipNextAddressUpdate drops exactly one text
 * and is then reset. Empty text shows the where-are-you-going placeholder. Non-empty text becomes
 * the address only while no named area gateway is stored, so a gateway name set by
 * AreaGatewayConsumer is not overwritten.
 */
package app.changedestination;

import android.view.View;

import app.galdeto.passenger.R;

import app.ui.animation.ViewResourcesKt;
import cab.tallano.arch.protocol.BasePresenter;
import cab.snapp.passenger.data.models.areagateway.AreaGateway;
import cab.tallano.passenger.units.change_destination.ChangeDestinationView;

import io.reactivex.functions.Consumer;

public final class SearchTextConsumer implements Consumer {

    public final ChangeDestinationInteractor interactor;

    public SearchTextConsumer(ChangeDestinationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object o) {
        String text = (String) o;
        if (!interactor.skipNextAddressUpdate) {
            if (text.isEmpty()) {
                BasePresenter presenter = interactor.getPresenter();
                if (presenter.getView() != null && ((ChangeDestinationView) presenter.getView()).getContext() != null) {
                    ((ChangeDestinationView) presenter.getView())
                            .setAddressInputBarText(ViewResourcesKt.getString((View) presenter.getView(),
                            R.string.where_are_you_going, ""), false, false);
                }
            } else {
                AreaGateway areaGateway = interactor.areaGateway;
                // A stored gateway with a null or empty name counts as no gateway, so the text is
                // shown.
                if (areaGateway == null || areaGateway.getName() == null || interactor.areaGateway.getName().isEmpty()) {
                    interactor.getPresenter().setAddress(text, false);
                }
            }
        } else {
            // One text is dropped each time the flag is set, and the next text is handled
            // normally.
            interactor.skipNextAddressUpdate = false;
        }
    }
}
