/*
 * Turns a scanned barcode string into the bill id and payment id fields of BillInfoInteractor,
 * which onUnitResume later shows. Any parse failure stores the error marker instead.
 */
package app.bill.info;

import app.deeplink.CrashLogger;

import io.reactivex.functions.Consumer;

public final class BarcodeScanConsumer implements Consumer {
    public final BillInfoInteractor interactor;

    public BarcodeScanConsumer(BillInfoInteractor billInfoInteractor) {
        this.interactor = billInfoInteractor;
    }

    @Override
    public final void accept(Object barcode) {
        String result = (String) barcode;
        // The first 13 characters are the bill id, the rest is the payment id.
        try {
            this.interactor.scannedBillId = result.substring(0, 13);
            // Integer.parseInt drops leading zeros, so a remainder "00450" is stored as "450"; an
            // empty or non-numeric remainder throws and lands in the catch.
            this.interactor.scannedPaymentId = String.valueOf(Integer.parseInt(result.substring(13)));
        } catch (Exception e) {
            this.interactor.scannedBillId = "ERROR_ON_SCAN_BARCODE";
            CrashLogger.getInstance().logNonfatalException(e);
        }
    }
}
