package passkeyresources;

/** The passkey screens' texts (the app's R.string). */
public final class PasskeyStrings extends app.galdeto.passenger.R.string {
    private PasskeyStrings() {
    }
}
