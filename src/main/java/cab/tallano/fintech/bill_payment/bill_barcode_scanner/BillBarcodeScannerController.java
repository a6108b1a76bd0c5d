/*
 * Supplies the bill barcode scanner screen's presenter, router, interactor class and layout to the
 * BaseController it extends.
 */
package cab.tallano.fintech.bill_payment.bill_barcode_scanner;

import app.galdeto.passenger.R;

import app.billpayment.barcodescanner.BillBarcodeScannerInteractor;
import app.billpayment.barcodescanner.BillBarcodeScannerPresenter;
import app.billpayment.barcodescanner.BillBarcodeScannerRouter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

public class BillBarcodeScannerController extends BaseController {
    @Override
    public BasePresenter buildPresenter() {
        // Builds a fresh presenter on every call rather than handing back a shared one.
        return new BillBarcodeScannerPresenter();
    }

    @Override
    public Class<BillBarcodeScannerInteractor> getInteractorClass() {
        // Only the class is returned, not an instance, so creating the interactor is left to the
        // caller.
        return BillBarcodeScannerInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.view_bill_barcode_scanner;
    }

    @Override
    public BaseRouter buildRouter() {
        return new BillBarcodeScannerRouter();
    }
}
