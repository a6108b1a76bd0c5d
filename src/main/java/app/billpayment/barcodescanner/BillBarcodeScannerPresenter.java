/*
 * Forwards scanner screen events to the interactor and camera start and stop commands to the view;
 * each detected barcode string goes to the interactor's emitScannedResult.
 */
package app.billpayment.barcodescanner;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.fintech.bill_payment.bill_barcode_scanner.BillBarcodeScannerView;

public class BillBarcodeScannerPresenter extends BasePresenter<BillBarcodeScannerView, BillBarcodeScannerInteractor> {
    public void onBackClicked() {
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }

    /**
     * Ignored when the interactor is already detached.
     */
    public void onDetectBarcode(String data) {
        if (getInteractor() != null) {
            getInteractor().emitScannedResult(data);
        }
    }

    public void startCamera() {
        getView().startCamera();
    }

    public void stopCamera() {
        getView().stopCamera();
    }
}
