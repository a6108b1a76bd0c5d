/*
 * Resolves a phone number to its SIM operator record through a prefix map built from each
 * operator's prefix list. A later operator overwrites an earlier one that lists the same prefix.
 * Null operators, null prefix lists and empty or null prefixes are skipped.
 */
package app.deeplink;

import androidx.annotation.Nullable;

import cab.tallano.passenger.data.models.charge.DorraToOperator;

import java.util.HashMap;
import java.util.List;

public class SimOperatorLookup {
    //PhoneNumberPrefix to SimOperator mapping
    public HashMap<String, DorraToOperator> operatorsByPrefix = new HashMap<>();


    public SimOperatorLookup(List<DorraToOperator> operators) {
        if (operators != null) {
            for (DorraToOperator operator : operators) {
                if (operator != null && operator.getPreNumbers() != null) {
                    for (String normalizedPrefix : operator.getPreNumbers()) {
                        if (normalizedPrefix != null && normalizedPrefix.length() > 0) {
                            operatorsByPrefix.put(normalizedPrefix, operator);
                        }
                    }
                }
            }
        }
    }

    /**
     * Accepts an optional +98, 0098, 98 or 0 prefix followed by 9 and exactly nine more digits, so
     * "09121234567" and "+989121234567" both match.
     */
    public static boolean isValidMobileNumber(@Nullable String phoneNumber) {
        return phoneNumber != null && phoneNumber.matches("^(\\+98|0098|98|0)?9\\d{9}$");
    }

    @Nullable
    public DorraToOperator getOperatorByPhoneNumber(@Nullable String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        // One leading prefix is stripped and replaced by "0": "+989121234567" becomes
        // "09121234567", and its lookup key is "0912".
        phoneNumber = "0" + phoneNumber.replaceAll("^(0098|\\+98|98|0){1}", "");
        if (phoneNumber.length() < 4) {
            return null;
        }
        // Numbers starting with 0999 use a five-character key, so "09990123456" is looked up as
        // "09990"; a bare "0999" of length 4 falls back to the four-character key.
        if (phoneNumber.startsWith("0999") && phoneNumber.length() > 4) {
            return operatorsByPrefix.get(phoneNumber.substring(0, 5));
        } else {
            return operatorsByPrefix.get(phoneNumber.substring(0, 4));
        }
    }
}
