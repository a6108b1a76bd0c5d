/*
 * Mutable record of one quick charge purchase that Gson fills from the JSON keys named in the
 * SerializedName annotations, or that callers build through the setters. Each field has a plain
 * getter and setter that store any value as given, null included, with no checks or derived
 * values.
 */
package cab.tallano.passenger.data.models.charge;

import com.google.gson.annotations.SerializedName;

public class QuickCharge {

    /**
     * A missing id key leaves this at 0, so 0 here can mean that no id was received.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("userId")
    private long userId;

    @SerializedName("invoiceCode")
    private String invoiceCode;

    /**
     * Mapped from its own key, separate from chargeAmount, so the two can differ. Both are whole
     * numbers held as long.
     */
    @SerializedName("amount")
    private long amount;

    @SerializedName("chargeAmount")
    private long chargeAmount;

    @SerializedName("paidDate")
    private String paidDate;

    @SerializedName("type")
    private DorraToType type;

    /**
     * The Java field name differs from its JSON key. Renaming the field keeps deserialization
     * working, but changing the annotation value stops displayType from being read.
     */
    @SerializedName("displayType")
    private String persianType;

    @SerializedName("operator")
    private DorraToOperator operator;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * Kept as a raw string with no enum mapping, so callers compare text and get any unexpected
     * status unchanged.
     */
    @SerializedName("paymentStatus")
    private String paymentStatus;

    /**
     * A plain string, not PaymentGatewayType, so a match with an enum constant needs a string
     * comparison such as against its name.
     */
    @SerializedName("gatewayType")
    private String gatewayType;

    /**
     * Read from a key separate from paidDate, so the two dates are stored independently and
     * neither is derived from the other.
     */
    @SerializedName("persianPaidDate")
    private String persianPaidDate;

    public long getAmount() {
        return amount;
    }

    public long getChargeAmount() {
        return chargeAmount;
    }

    public String getGatewayType() {
        return gatewayType;
    }

    public long getId() {
        return id;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public DorraToOperator getOperator() {
        return operator;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPersianPaidDate() {
        return persianPaidDate;
    }

    public String getPersianType() {
        return persianType;
    }

    public DorraToType getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setChargeAmount(long chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setGatewayType(String gatewayType) {
        this.gatewayType = gatewayType;
    }

    public void setId(long id) {
        this.id = id;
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

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPersianPaidDate(String persianPaidDate) {
        this.persianPaidDate = persianPaidDate;
    }

    public void setPersianType(String persianType) {
        this.persianType = persianType;
    }

    public void setType(DorraToType type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
