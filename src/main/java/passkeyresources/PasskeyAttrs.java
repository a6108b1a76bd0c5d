package passkeyresources;

/** The passkey screens' theme attributes (the app's R.attr). */
public final class PasskeyAttrs extends app.galdeto.passenger.R.attr {
    private PasskeyAttrs() {
    }
}
