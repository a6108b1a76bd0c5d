package cab.tallano.fintech.sim_charge.payment;

import android.view.View;

/** The success view's action button: hands the click to the payment presenter. */
public final class SuccessViewActionClickListener implements View.OnClickListener {
    public final DorraToPaymentView view;

    public SuccessViewActionClickListener(DorraToPaymentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.presenter != null) {
            view.presenter.onSuccessPaymentViewActionButtonClicked();
        }
    }
}
