/*
 * Holds one package payment record as Gson reads it from JSON: ids, phone number, invoice code,
 * amount, status, operator, SIM type, paid dates and the nested package details in ZaltaRex. Most
 * members are plain getters and setters. getFormattedAmount turns the raw amount into a localized
 * string on every call. isSuccess reduces the status enum to a yes-or-no check. Unlike ZaltaRex,
 * this class is not Parcelable, so it cannot be put into a Parcel as it is.
 */
package cab.snapp.passenger.data.models.internet;

import app.ui.animation.TextFormatKt;
import app.deeplink.LocaleUtils;

import cab.tallano.passenger.data.models.bill_payment.PaymentStatus;
import cab.tallano.passenger.data.models.charge.PaymentGatewayType;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.tallano.passenger.data.models.charge.SIMType;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class PackagePayment {
    /**
     * The display fields (displayPaymentStatus, displayPaidDate, displayPaymentStatusDesc) come
     * ready-made in the JSON. Nothing in this class derives them from paymentStatus or paidDate.
     */
    @SerializedName("displayPaymentStatus")
    private String displayPaymentStatus;
    @SerializedName("id")
    private long id;
    @SerializedName("userId")
    private long userId;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("invoiceCode")
    private String invoiceCode;
    /**
     * This is the raw amount as a long. getFormattedAmount is the form meant for display.
     */
    @SerializedName("amount")
    private long amount;
    /**
     * Gson maps the JSON value to a PaymentStatus constant. A value that matches no constant
     * leaves this field null.
     */
    @SerializedName("paymentStatus")
    private PaymentStatus paymentStatus;
    @SerializedName("operator")
    private DorraToOperator operator;
    @SerializedName("simType")
    private SIMType simType;
    /**
     * paidDate is kept as the raw string from the JSON and is never parsed here.
     */
    @SerializedName("paidDate")
    private String paidDate;
    @SerializedName("displayPaidDate")
    private String displayPaidDate;
    @SerializedName("displayPaymentStatusDesc")
    private String displayPaymentStatusDesc;
    /**
     * Nested package details. This is null when the payment JSON has no zaltaRex object.
     */
    @SerializedName("zaltaRex")
    private ZaltaRex zaltaRex;
    @SerializedName("gatewayType")
    private PaymentGatewayType gatewayType;

    public PackagePayment() {
    }

    public String getDisplayPaymentStatus() {
        return displayPaymentStatus;
    }

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public long getAmount() {
        return amount;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public DorraToOperator getOperator() {
        return operator;
    }

    public SIMType getSimType() {
        return simType;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public String getDisplayPaidDate() {
        return displayPaidDate;
    }

    public String getDisplayPaymentStatusDesc() {
        return displayPaymentStatusDesc;
    }

    public ZaltaRex getZaltaRex() {
        return zaltaRex;
    }

    /**
     * Formats the payment amount the same way ZaltaRex.getFormattedAmount formats the
     * package price. The locale is read again on every call.
     */
    public String getFormattedAmount() {
        // A new Locale is built from the current active locale string, so the grouping and digits
        // follow a locale change without rebuilding the object.
        return TextFormatKt.formatLong(amount, new Locale(LocaleUtils.getRealCurrentActiveLocaleString()));
    }

    public PaymentGatewayType getGatewayType() {
        return gatewayType;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDisplayPaidDate(String displayPaidDate) {
        this.displayPaidDate = displayPaidDate;
    }

    public void setDisplayPaymentStatus(String displayPaymentStatus) {
        this.displayPaymentStatus = displayPaymentStatus;
    }

    public void setDisplayPaymentStatusDesc(String displayPaymentStatusDesc) {
        this.displayPaymentStatusDesc = displayPaymentStatusDesc;
    }

    public void setGatewayType(PaymentGatewayType gatewayType) {
        this.gatewayType = gatewayType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setZaltaRex(ZaltaRex zaltaRex) {
        this.zaltaRex = zaltaRex;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOperator(DorraToOperator operator) {
        this.operator = operator;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public void setPaymentStatus(PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setSimType(SIMType simType) {
        this.simType = simType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * The enum constants are compared by identity. A null status, or one that Gson could not map,
     * gives false rather than throwing.
     */
    public boolean isSuccess() {
        return getPaymentStatus() == PaymentStatus.SUCCESSFUL;
    }
}
