/*
 * Closes the credit view's dialog on click, so the view's dialog field must be set before any
 * click, since it is dereferenced without a null check.
 */
package app.credit.support;

import android.view.View;

import cab.tallano.passenger.units.credit.CreditView;

public final class DismissClickListener implements View.OnClickListener {
    public final CreditView view;

    public DismissClickListener(CreditView creditView) {
        this.view = creditView;
    }

    @Override
    public final void onClick(View v) {
        this.view.dialog.dismiss();
    }
}
