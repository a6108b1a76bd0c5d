/*
 * Mutable record of one quick package purchase with the same JSON keys and field types as
 * QuickCharge, filled by Gson through the SerializedName annotations or set by callers. Each
 * getter and setter only reads or writes its field, with no validation, conversion or copying.
 */
package cab.tallano.passenger.data.models.charge;

import com.google.gson.annotations.SerializedName;

public class QuickPackage {

    /**
     * Stays 0 when the JSON has no id key, so a zero id does not prove the server sent one.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("userId")
    private long userId;

    @SerializedName("invoiceCode")
    private String invoiceCode;

    /**
     * Has its own JSON key apart from chargeAmount. Nothing here ties the two values to each
     * other.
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
     * Reads the displayType key despite its field name, so the annotation value, not the field
     * name, decides what JSON populates it.
     */
    @SerializedName("displayType")
    private String persianType;

    @SerializedName("operator")
    private DorraToOperator operator;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * Stored as plain text. Unlike an enum field, an unknown status value is kept as it arrives
     * rather than turned into null.
     */
    @SerializedName("paymentStatus")
    private String paymentStatus;

    /**
     * Held as a string, not a PaymentGatewayType constant, so code that branches on it must
     * compare strings.
     */
    @SerializedName("gatewayType")
    private String gatewayType;

    /**
     * Comes from its own JSON key and is never computed from paidDate.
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
