/*
 * Holds one SIM charge history entry as Gson fills it from the JSON keys named on each field.
 * There is no constructor or setter, so a missing key leaves its field at 0 or null. The getters
 * return the stored values as they are, but paymentStatus has no getter and is read only through
 * isSuccess.
 */
package cab.tallano.passenger.data.models.charge;

import cab.tallano.passenger.data.models.bill_payment.PaymentStatus;

import com.google.gson.annotations.SerializedName;

/**
 * One paid (or failed) SIM charge in the charge history.
 */
public class ChargeHistoryInfo {

    @SerializedName("id")
    private long id;

    @SerializedName("amount")
    private long amount;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("invoiceCode")
    private String invoiceCode;

    @SerializedName("operator")
    private DorraToOperator operator;

    /**
     * This field is filled from the displayType key, and getPersianType returns it as it stands.
     */
    @SerializedName("displayType")
    private String persianType;

    @SerializedName("persianPaidDate")
    private String persianPaidDate;

    @SerializedName("paymentStatus")
    private PaymentStatus paymentStatus;

    @SerializedName("displayPaymentStatus")
    private String displayPaymentStatus;

    @SerializedName("displayPaymentStatusDesc")
    private String displayPaymentStatusDesc;

    @SerializedName("gatewayType")
    private PaymentGatewayType gatewayType;

    public long getId() {
        return id;
    }

    public long getAmount() {
        return amount;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public DorraToOperator getOperator() {
        return operator;
    }

    public String getPersianType() {
        return persianType;
    }

    public String getPersianPaidDate() {
        return persianPaidDate;
    }

    public String getDisplayPaymentStatus() {
        return displayPaymentStatus;
    }

    public String getDisplayPaymentStatusDesc() {
        return displayPaymentStatusDesc;
    }

    public PaymentGatewayType getGatewayType() {
        return gatewayType;
    }

    /**
     * Returns true only for SUCCESSFUL. FAILED and a status Gson could not match, which is left
     * null, both read as false.
     */
    public boolean isSuccess() {
        return paymentStatus == PaymentStatus.SUCCESSFUL;
    }
}
