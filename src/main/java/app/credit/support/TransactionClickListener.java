/*
 * Handles a tap on a transaction row in a bottom sheet: it asks the view's presenter to open
 * support for that transaction's reference, then closes the sheet.
 */
package app.credit.support;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import cab.tallano.passenger.data.models.Transaction;
import cab.tallano.passenger.units.credit.CreditView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class TransactionClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;

    public final CreditView view;
    public final Transaction transaction;

    public TransactionClickListener(CreditView creditView, Transaction transaction, BottomSheetDialog bottomSheetDialog) {
        this.view = creditView;
        this.transaction = transaction;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        AppCompatDialog dialog = this.bottomSheet;
        // A null transaction sends a null reference, and the presenter must handle that case.
        String transactionReference = transaction != null ? transaction.getTransactionReference() : null;
        CreditPresenter presenter = view.presenter;
        if (presenter != null) {
            presenter.onSupportItemClicked(transactionReference);
        }
        // The sheet is dismissed even when no presenter is attached.
        dialog.dismiss();
    }
}
