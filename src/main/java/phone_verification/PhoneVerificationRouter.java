/*
 * Deprecated router whose goToMainController has an empty body, so calling it here does nothing.
 */
package phone_verification;

import cab.snapp.arch.protocol.BaseRouter;

@Deprecated
public class PhoneVerificationRouter extends BaseRouter<PhoneVerificationInteractor> {

    public void goToMainController() {
    }
}
