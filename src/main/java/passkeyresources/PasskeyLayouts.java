package passkeyresources;

/** The passkey screens' layouts (the app's R.layout). */
public final class PasskeyLayouts extends app.galdeto.passenger.R.layout {
    private PasskeyLayouts() {
    }
}
