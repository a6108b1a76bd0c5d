/*
 * Shows a ride's receipt and forwards the passenger's choices to PaymentPresenter. onFinishInflate
 * looks up every child once and attaches the listeners. The pay, transfer-credit and
 * register-wallet lambdas read the presenter field at click time, so setPresenter must run before
 * those buttons are used. showReceipt sets the amounts and decides which of the three buttons
 * appear, and showLoading, hideLoading and showMessage report the outcome.
 */
package cab.snapp.passenger.units.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.galdeto.passenger.R;
import app.payment.callbacks.BackClickListener;
import app.payment.callbacks.DonateSwitchListener;
import app.payment.callbacks.PaymentPresenter;
import cab.tallano.arch.protocol.BaseView;

/** The ride's receipt (price, credit, what is left to pay) with pay, transfer credit and wallet registration. */
public class PaymentView extends LinearLayout implements BaseView<PaymentPresenter> {
    public PaymentPresenter presenter;
    public TextView ridePriceTv;
    public TextView creditTv;
    public TextView payableTv;
    public TextView messageTv;
    public View payButton;
    public View transferCreditButton;
    public View registerWalletButton;
    public View loadingView;

    public PaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ridePriceTv = findViewById(R.id.payment_ride_price_tv);
        creditTv = findViewById(R.id.payment_credit_tv);
        payableTv = findViewById(R.id.payment_payable_tv);
        messageTv = findViewById(R.id.payment_message_tv);
        payButton = findViewById(R.id.payment_pay_btn);
        transferCreditButton = findViewById(R.id.payment_transfer_credit_btn);
        registerWalletButton = findViewById(R.id.payment_register_wallet_btn);
        loadingView = findViewById(R.id.payment_loading);
        // Back and the donate switch are handled by listener objects that are given this view, not
        // by presenter calls here.
        findViewById(R.id.payment_back_iv).setOnClickListener(new BackClickListener(this));
        ((CompoundButton) findViewById(R.id.payment_donate_switch)).setOnCheckedChangeListener(new DonateSwitchListener(this));
        payButton.setOnClickListener(v -> presenter.onPayClicked());
        transferCreditButton.setOnClickListener(v -> presenter.onTransferCreditClicked());
        registerWalletButton.setOnClickListener(v -> presenter.onRegisterWalletClicked());
    }

    @Override
    public void setPresenter(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    /** A linked AP wallet can cover the ride; without one the passenger may link it. */
    public void showReceipt(long ridePrice, long credit, long payable, boolean apWalletLinked) {
        // Amounts are printed as plain digits with no grouping, so 125000 stays "125000".
        ridePriceTv.setText(String.valueOf(ridePrice));
        creditTv.setText(String.valueOf(credit));
        payableTv.setText(String.valueOf(payable));
        // Pay shows only while something is left to pay. With price 80000 and credit 80000, the
        // payable is 0, which hides both pay and transfer.
        payButton.setVisibility(payable > 0 ? VISIBLE : GONE);
        // Transfer also needs a linked wallet. A payable of 30000 without one shows pay and
        // register but not transfer.
        transferCreditButton.setVisibility(payable > 0 && apWalletLinked ? VISIBLE : GONE);
        registerWalletButton.setVisibility(apWalletLinked ? GONE : VISIBLE);
    }

    /**
     * Only the loading indicator changes; the buttons stay clickable while it shows.
     */
    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    /**
     * No method here hides the message again, so it stays until another call replaces it.
     */
    public void showMessage(String message) {
        messageTv.setText(message);
        messageTv.setVisibility(VISIBLE);
    }
}
