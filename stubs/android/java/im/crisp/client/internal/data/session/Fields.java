/* Our stand-in for the chat SDK's session fields (the SDK is not served by Maven Central): what the
 * session still asks of the user; their wire forms are the app's IdentityFieldAdapter and GameFieldAdapter. */
package im.crisp.client.internal.data.session;

public final class Fields {
    private Fields() { }

    public enum IdentityField { UNDECIDED, PROVIDED_OR_NOT_REQUIRED, EMAIL, PHONE }

    public enum GameField { POSSIBLE, ALREADY_PLAYED_OR_DECLINED }
}
