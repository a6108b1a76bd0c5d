package cab.tallano.passenger.data.models;

/**
 * data transfer object model to keep copied code state between Activity/Fragments.
 */
public class VoucherPlatformCopiedCode {

    /**
     * Both fields are public as well as settable, and stay null until set, so readers must cope
     * with a missing type or code.
     */
    public VoucherPlatformCodeType codeType;
    public String currentCode;

    public VoucherPlatformCodeType getCodeType() {
        return codeType;
    }

    public String getCurrentCode() {
        return currentCode;
    }

    public void setCodeType(VoucherPlatformCodeType codeType) {
        this.codeType = codeType;
    }

    public void setCurrentCode(String currentCode) {
        this.currentCode = currentCode;
    }

    /**
     * type of user copied code
     */
    public enum VoucherPlatformCodeType {
        VOUCHER_CODE,
        REWARD_CODE,
        DISCOUNT_CODE,
        COMPOUND_CODE
    }
}
