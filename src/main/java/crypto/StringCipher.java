package crypto;

import android.content.Context;

/**
 * Pass-through implementation: both operations return their input unchanged.
 */
public class StringCipher {

    /**
     * The context is accepted but neither stored nor used.
     */
    public StringCipher(Context contextHelper) {}

    public String encrypt(String identity) {
        return identity;
    }

    public String decrypt(String identity) {
        return identity;
    }

}
