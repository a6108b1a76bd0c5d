/*
 * Binds BillBarcodeScannerView's scanner field and back-icon click to views found under a source
 * view, and unbind undoes both.
 */
package cab.tallano.fintech.bill_payment.bill_barcode_scanner;

import android.view.View;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BillBarcodeScannerView_ViewBinding implements Unbinder {

    private BillBarcodeScannerView target;

    private View backIconView;

    public BillBarcodeScannerView_ViewBinding(BillBarcodeScannerView target) {
        // Uses the view itself as the place to search for its children.
        this(target, target);
    }

    public BillBarcodeScannerView_ViewBinding(BillBarcodeScannerView target, View source) {

        this.target = target;
        // Required lookups throw if the id is absent or has the wrong type, and the error names
        // the field.
        target.scannerView = Utils.findRequiredViewAsType(source, R.id.scannerView, "field 'scannerView'", ZXingScannerView.class);
        backIconView = Utils.findRequiredView(source, R.id.view_scanner_ic_back, "method 'onClickBack'");

        // The debouncing listener drops repeated taps in quick succession, so one rapid double tap
        // does not fire onClickBack twice.
        backIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }

        });
    }

    @Override
    public void unbind() {
        BillBarcodeScannerView target = this.target;
        // A second unbind throws, because this.target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.scannerView = null;
        // Removing the listener stops the back icon from calling into a view that has been
        // released.
        backIconView.setOnClickListener(null);
        backIconView = null;

    }

}
