package h.a.n.bill.data;

import cab.snapp.fintech.bill_payment.data.responses.BillInfoResponse;

import h.a.n.bill.data.request.BillInfoRequest;
import h.a.n.bill.data.request.BillSubmitRequest;
import h.a.n.bill.data.response.BillPaymentHistoryResponse;
import h.a.n.bill.data.response.BillSubmitResponse;

import n.b.b0;

/**
 * Each method returns a b0 for a single request. page and size go into the history query
 * unchanged.
 */
public interface BillApi {

    b0<BillInfoResponse> getBillInfo(BillInfoRequest billInfoRequest);

    b0<BillPaymentHistoryResponse> getBillPaymentHistory(int page, int size);

    b0<BillSubmitResponse> submitBill(BillSubmitRequest billSubmitRequest);

}
