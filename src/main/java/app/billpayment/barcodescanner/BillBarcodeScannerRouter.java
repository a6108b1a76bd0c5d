/*
 * Router for the barcode scanner unit with no behavior beyond BaseRouter.
 */
package app.billpayment.barcodescanner;

import cab.snapp.arch.protocol.BaseRouter;

public class BillBarcodeScannerRouter extends BaseRouter<BillBarcodeScannerInteractor> {
}
