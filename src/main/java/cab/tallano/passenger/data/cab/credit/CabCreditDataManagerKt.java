/*
 * Maps a network credit response to a credit entity: a missing ap credit or top-up cap becomes 0,
 * and a missing limitation message becomes an empty string. The other fields are copied as they
 * come.
 */
package cab.tallano.passenger.data.cab.credit;

import cab.snapp.passenger.data.cab.credit.model.CreditEntity;
import cab.snapp.passenger.data_access_layer.network.responses.CreditResponse;

public final class CabCreditDataManagerKt {
    static final CreditEntity convertToCreditEntity(CreditResponse creditResponse) {
        return new CreditEntity(creditResponse.getTallanoCredit(), creditResponse.getApCredit() == null ? 0 : creditResponse.getApCredit(), creditResponse.getDefaultWallet(),
                creditResponse.getApAuthorized(), creditResponse.getMaxTopUpAmount() != null ? creditResponse.getMaxTopUpAmount() : 0,
                creditResponse.isMaxTopUpForced(), creditResponse.getTopUpLimitationMessage() == null ? "" : creditResponse.getTopUpLimitationMessage());
    }
}
