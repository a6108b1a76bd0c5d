/*
 * Handles a failed code verification: it clears the pending flag so that another attempt can be
 * sent, hides the loading state, shows a message and marks the input in red.
 */
package signup.otp;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class VerifyOtpErrorConsumer implements Consumer {
    public final SignupOtpInteractor interactor;

    public VerifyOtpErrorConsumer(SignupOtpInteractor signupOtpInteractor) {
        this.interactor = signupOtpInteractor;
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        // The flag is reset even when no presenter or view is attached, so a later attempt is not
        // blocked.
        interactor.requestPending = false;
        if (!(interactor.getPresenter() == null)) {
            SignupOtpPresenter signupOtpPresenter = interactor.getPresenter();
            if (!(signupOtpPresenter.getView() == null)) {
                signupOtpPresenter.getView().hideLoading();
                // Data-layer error code 401 shows the invalid-code text. Any other error shows the
                // throwable's own message, and the generic error string is used only when there is
                // no throwable.
                if (throwable instanceof TallanoDataLayerError) {
                    if (((TallanoDataLayerError) throwable).getErrorCode() == 401) {
                        signupOtpPresenter.getView().showError(R.string.invalid_code);
                    } else if (throwable != null) {
                        signupOtpPresenter.getView().showError(throwable.getMessage());
                    } else {
                        signupOtpPresenter.getView().showError(R.string.error);
                    }
                } else if (throwable != null) {
                    signupOtpPresenter.getView().showError(throwable.getMessage());
                } else {
                    signupOtpPresenter.getView().showError(R.string.error);
                }
                // The red marker stays until the next text change or a retry resets it to gray.
                signupOtpPresenter.getView().setOtpEditTextError(true, R.color.error_red);
            }
        }
    }
}
