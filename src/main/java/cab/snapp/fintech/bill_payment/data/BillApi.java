package cab.snapp.fintech.bill_payment.data;

import cab.snapp.fintech.bill_payment.data.responses.BillInfoResponse;

import cab.snapp.fintech.bill_payment.data.request.BillInfoRequest;
import cab.snapp.fintech.bill_payment.data.request.BillSubmitRequest;
import cab.snapp.fintech.bill_payment.data.response.BillPaymentHistoryResponse;
import cab.snapp.fintech.bill_payment.data.response.BillSubmitResponse;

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
