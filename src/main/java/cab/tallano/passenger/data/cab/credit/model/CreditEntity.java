package cab.tallano.passenger.data.cab.credit.model;

/** The passenger's credit as the screens show it. */
public class CreditEntity {

    private long tallanoCredit;
    private long apCredit;
    private int defaultWallet;
    private final int apAuthorized;
    private final long maxTopUpAmount;
    private final boolean maxTopUpForced;
    private final String topUpLimitationMessage;

    public CreditEntity(long tallanoCredit, long apCredit, int defaultWallet, int apAuthorized, long maxTopUpAmount,
                        boolean maxTopUpForced, String topUpLimitationMessage) {
        this.tallanoCredit = tallanoCredit;
        this.apCredit = apCredit;
        this.defaultWallet = defaultWallet;
        this.apAuthorized = apAuthorized;
        this.maxTopUpAmount = maxTopUpAmount;
        this.maxTopUpForced = maxTopUpForced;
        this.topUpLimitationMessage = topUpLimitationMessage;
    }

    public long getTallanoCredit() {
        return tallanoCredit;
    }

    public void setTallanoCredit(long tallanoCredit) {
        this.tallanoCredit = tallanoCredit;
    }

    public long getApCredit() {
        return apCredit;
    }

    public void setApCredit(long apCredit) {
        this.apCredit = apCredit;
    }

    public int getDefaultWallet() {
        return defaultWallet;
    }

    public void setDefaultWallet(int defaultWallet) {
        this.defaultWallet = defaultWallet;
    }

    public int getApAuthorized() {
        return apAuthorized;
    }

    public long getMaxTopUpAmount() {
        return maxTopUpAmount;
    }

    public boolean isMaxTopUpForced() {
        return maxTopUpForced;
    }

    public String getTopUpLimitationMessage() {
        return topUpLimitationMessage;
    }
}
