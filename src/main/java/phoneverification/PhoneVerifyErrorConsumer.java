/*
 * RxJava error handler for code verification. A data-layer error with code 1012 calls
 * onCodeIsWrong, and any other data-layer error calls onPhoneVerifyError.
 */
package phoneverification;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class PhoneVerifyErrorConsumer implements Consumer<Throwable> {
    public final PhoneVerificationInteractor interactor;

    @Override
    public final void accept(Throwable throwable) {
        BaseInteractor interactor = this.interactor;
        // Throwables that are not data-layer errors, and errors that arrive after the presenter
        // detaches, get no callback.
        if (interactor.getPresenter() != null && (throwable instanceof TallanoDataLayerError)) {
            if (((TallanoDataLayerError) throwable).getErrorCode() == 1012) {
                ((PhoneVerificationPresenter) interactor.getPresenter()).onCodeIsWrong();
            } else {
                ((PhoneVerificationPresenter) interactor.getPresenter()).onPhoneVerifyError();
            }
        }
    }

    public PhoneVerifyErrorConsumer(final PhoneVerificationInteractor interactor) {
        this.interactor = interactor;
    }
}
