package app.core.passenger.data;

/**
 * The credit data manager under the name the screens inject; TallanoCreditDataManager implements
 * it, so its one instance (a CabCreditDataManager) serves both.
 */
public interface CreditDataManager {
    /** The passenger's credit as last known, or null before the first answer. */
    cab.snapp.passenger.data_access_layer.network.responses.CreditResponse getCredit();

    /** Takes a credit the app learned another way (a ride's receipt) as the passenger's credit. */
    void updateCredit(cab.snapp.passenger.data_access_layer.network.responses.CreditResponse credit);
}
