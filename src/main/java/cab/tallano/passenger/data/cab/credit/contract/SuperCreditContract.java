/*
 * Extends the base credit contract with a reset of the cached credit.
 */
package cab.tallano.passenger.data.cab.credit.contract;

public interface SuperCreditContract extends BaseCreditContract {
    void resetCredit();
}
