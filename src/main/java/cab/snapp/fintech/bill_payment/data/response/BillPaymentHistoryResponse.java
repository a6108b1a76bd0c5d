/*
 * Models the bill payment history reply as one payments list, read and replaced through a plain
 * getter and setter.
 */
package cab.snapp.fintech.bill_payment.data.response;

import cab.tallano.passenger.data.models.bill_payment.BillPaymentHistory;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import java.util.List;

public class BillPaymentHistoryResponse extends SnappNetworkResponseModel {
    /**
     * Stays null until it is set, so check it before iterating.
     */
    public List<BillPaymentHistory> payments;

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this response.
     */
    public List<BillPaymentHistory> getPayments() {
        return payments;
    }

    public void setPayments(List<BillPaymentHistory> payments) {
        this.payments = payments;
    }
}
