/*
 * Handles the inform-driver status dialog. Confirming logs an analytics event, dismisses this
 * dialog and opens the pending dialog with a PendingDialogListener for the same presenter; show
 * and dismiss change nothing on screen.
 */
package app.changedestination;

import core.common.util.manager.analytics.json.JsonParams;
import app.deeplink.ReportManagerHelper;
import shared.json.AnalyticsEvent;

import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationStatusDialog;

public class InformDriverDialogListener implements ChangeDestinationStatusDialog.DialogListener {
    public final ChangeDestinationPresenter presenter;

    public InformDriverDialogListener(ChangeDestinationPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onDismiss() {
        if (!presenter.priceConfirmed) {
            presenter.getView();
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSubmitClick() {
        AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder()
                .addKeyValue("ChangeDestination", "confirmationCommunicationModal")
                .build();

        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("In-ride",analyticsEvent);

        // Without a view, only the analytics event is sent.
        if (presenter.getView() != null) {
            presenter.getView()
                    .dismissInformDriverDialog();


            // The view is checked again before the pending dialog is opened with a new listener
            // bound to this presenter.
            if (presenter.getView() != null) {
                presenter.getView()
                        .dismissInformDriverDialog();

                presenter.getView()
                        .showPendingDialog(new PendingDialogListener(presenter));
            }
        }
    }
}
