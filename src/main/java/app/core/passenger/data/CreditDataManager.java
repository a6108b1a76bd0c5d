package app.core.passenger.data;

/**
 * The credit data manager under the name the screens inject; TallanoCreditDataManager implements
 * it, so its one instance (a CabCreditDataManager) serves both.
 */
public interface CreditDataManager {
}
