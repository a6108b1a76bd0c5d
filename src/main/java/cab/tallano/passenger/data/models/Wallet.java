/*
 * Pairs a numeric wallet id with the string resource id of its display name. Instances come only
 * from create, which picks the name resource for each of the three id constants and refuses any
 * other id, so every Wallet holds one of those three pairings.
 */
package cab.tallano.passenger.data.models;

import app.galdeto.passenger.R;

public class Wallet {

    public static final int WALLET_TALLANO = 1;
    public static final int TALLANO_WALLET_NAME = R.string.default_wallet_tallano;
    public static final int WALLET_AP = 2;
    public static final int AP_WALLET_NAME = R.string.default_wallet_ap;
    public static final int WALLET_CREDIT = 3;
    public static final int CREDIT_WALLET_NAME = R.string.default_wallet_credit;


    private int id;
    /**
     * Holds an Android string resource id rather than text, so callers must resolve it through
     * resources before showing it.
     */
    private int name;

    /**
     * Private so that every instance passes through the id check in create.
     */
    private Wallet(int id, int name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Accepts only WALLET_TALLANO, WALLET_AP or WALLET_CREDIT; any other id, including 0, throws
     * IllegalArgumentException.
     */
    public static Wallet create(int id) {
        switch (id) {
            case WALLET_TALLANO:
                return new Wallet(id, Wallet.TALLANO_WALLET_NAME);
            case WALLET_AP:
                return new Wallet(id, Wallet.AP_WALLET_NAME);
            case WALLET_CREDIT:
                return new Wallet(id, Wallet.CREDIT_WALLET_NAME);
            default:
                throw new IllegalArgumentException("Invalid wallet id: " + id);
        }
    }

    public int getId() {
        return id;
    }

    public int getName() {
        return name;
    }
}
