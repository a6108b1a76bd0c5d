/*
 * Hosts a camera barcode scanner that hands the first decoded text to the presenter and then shuts
 * the camera off, plus a back icon whose taps go to the presenter. Views are bound in
 * onFinishInflate, so startCamera and stopCamera need inflation to have finished. setPresenter
 * must run before any scan result arrives, because handleResult calls the presenter directly.
 */
package cab.tallano.fintech.bill_payment.bill_barcode_scanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.galdeto.passenger.R;

import app.billpayment.barcodescanner.BillBarcodeScannerPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BillBarcodeScannerView extends FrameLayout implements BaseView<BillBarcodeScannerPresenter>, ZXingScannerView.ResultHandler {

    public Unbinder unbinder;
    public BillBarcodeScannerPresenter presenter;

    @BindView(R.id.scannerView)public ZXingScannerView scannerView;

    public BillBarcodeScannerView(Context context) {
        super(context);
    }

    public BillBarcodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void handleResult(Result result) {
        // Results with no text are ignored. After a text is reported, stopCamera unregisters this
        // handler, so each startCamera yields at most one scan.
        if (result != null && result.getText() != null){
            presenter.onDetectBarcode(result.getText());
            stopCamera();
        }
    }

    @OnClick(R.id.view_scanner_ic_back)
    public void onClickBack(){
        // Back taps that come before setPresenter are dropped silently.
        if (presenter != null){
            presenter.onBackClicked();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first because the next two lines use scannerView.
        unbinder = ButterKnife.bind(this, this);
        scannerView.setBorderColor(Color.WHITE);
        // Accepts every barcode format the scanner library can decode.
        scannerView.setFormats(ZXingScannerView.ALL_FORMATS);
    }

    @Override
    public void setPresenter(BillBarcodeScannerPresenter presenter) {
        this.presenter = presenter;
    }

    public BillBarcodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCamera() {
        scannerView.startCamera();  // Start camera
        scannerView.setResultHandler(this); // Register me as a handler for scan results
    }
    public void stopCamera() {
        // Unregistering before stopping keeps a late decode from reaching handleResult once the
        // camera has been told to stop.
        scannerView.setResultHandler(null);
        scannerView.stopCamera();  // Stop camera
    }
}
