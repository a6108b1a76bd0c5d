package app.billpayment.barcodescanner;

import app.bill.info.BillInfoInteractor;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.core.PrivateChannel;

/**
 * The bill barcode scanner: the camera runs while the screen is shown; a scanned code goes to the
 * bill info screen over its private channel and the scanner closes.
 */
public class BillBarcodeScannerInteractor extends BaseInteractor<BillBarcodeScannerRouter, BillBarcodeScannerPresenter> {

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // The scanner sits over the home, as the bill screen that opened it.
        if (getRouter() != null && getController() != null) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        if (getPresenter() != null) {
            getPresenter().startCamera();
        }
    }

    @Override
    public void onUnitPause() {
        super.onUnitPause();
        if (getPresenter() != null) {
            getPresenter().stopCamera();
        }
    }

    public void emitScannedResult(String data) {
        PrivateChannel channel = PrivateChannel.getInstance();
        channel.emitToPrivateChannel(channel.getPrivateChannelId(BillInfoInteractor.BILL_BARCODE_SCANNER_PRIVATE_CHANNEL), data);
        if (getRouter() != null) {
            getRouter().navigateUp();
        }
    }

    public void pressBack() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }
}
