package h.a.n.bill.data;

import cab.snapp.fintech.bill_payment.data.responses.BillInfoResponse;

import h.a.n.bill.data.request.BillInfoRequest;
import h.a.n.bill.data.request.BillSubmitRequest;
import h.a.n.bill.data.response.BillPaymentHistoryResponse;
import h.a.n.bill.data.response.BillSubmitResponse;

import io.reactivex.Observable;

/**
 * Each method returns an Observable for a single request. page and size go into the history query
 * unchanged.
 */
public interface BillApi {

    Observable<BillInfoResponse> getBillInfo(BillInfoRequest billInfoRequest);

    Observable<BillPaymentHistoryResponse> getBillPaymentHistory(int page, int size);

    Observable<BillSubmitResponse> submitBill(BillSubmitRequest billSubmitRequest);

}
