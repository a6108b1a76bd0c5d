/*
 * Runnable that sends the interactor's router to the main screen when run, and does nothing if no
 * router is attached.
 */
package phone_verification;

public final class GoToMainRunnable implements Runnable {
    public final PhoneVerificationInteractor interactor;

    public GoToMainRunnable(PhoneVerificationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        PhoneVerificationInteractor interactor = this.interactor;
        if (interactor.getRouter() != null) {
            interactor.getRouter().goToMainController();
        }
    }
}
