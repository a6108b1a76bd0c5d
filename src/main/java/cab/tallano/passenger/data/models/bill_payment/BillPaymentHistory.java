/*
 * Holds one paid bill record as Gson builds it from JSON, each field read from the key named in
 * its SerializedName annotation. Apart from id, which the constructor sets, fields are written
 * only by deserialization and read through getters; userId, paidDate and gatewayType have no
 * getter.
 */
package cab.tallano.passenger.data.models.bill_payment;

import cab.snapp.fintech.bill_payment.data.responses.BillInfoResponse;

import com.google.gson.annotations.SerializedName;

public class BillPaymentHistory {

    @SerializedName("id")
    private long id;
    @SerializedName("userId")
    private long userId;
    @SerializedName("paidDate")
    private String paidDate;
    @SerializedName("invoiceCode")
    private String invoiceCode;
    /**
     * Gson maps the JSON value to a PaymentStatus constant by name, and an unmatched value leaves
     * this field null.
     */
    @SerializedName("paymentStatus")
    private PaymentStatus paymentStatus;
    @SerializedName("gatewayType")
    private String gatewayType;
    @SerializedName("amount")
    private double amount;
    @SerializedName("displayPaymentStatusDesc")
    private String displayPaymentStatusDesc;
    @SerializedName("displayPaymentStatus")
    private String displayPaymentStatus;
    @SerializedName("displayPaidDate")
    private String displayPaidDate;
    @SerializedName("billInfo")
    private BillInfoResponse billInfo;

    /**
     * Sets only id, so every other field stays null or zero unless Gson fills it.
     */
    public BillPaymentHistory(long id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public BillInfoResponse getBillInfo() {
        return billInfo;
    }

    public String getDisplayPaidDate() {
        return displayPaidDate;
    }

    public String getDisplayPaymentStatus() {
        return displayPaymentStatus;
    }

    public String getDisplayPaymentStatusDesc() {
        return displayPaymentStatusDesc;
    }

    public long getId() {
        return id;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }
}
