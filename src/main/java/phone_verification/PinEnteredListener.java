/*
 * Pin entry callback that acts once the entered text is six characters long and the presenter has
 * both an interactor and a view. It then hides the keyboard and asks the interactor to verify.
 */
package phone_verification;

import cab.snapp.arch.protocol.BaseView;
import cab.snapp.passenger.units.skippable_mobile_verification.SkippablePhoneVerificationView;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public final class PinEnteredListener implements PinEntryEditText.OnPinEnteredListener {
    public final PhoneVerificationPresenter presenter;

    public PinEnteredListener(PhoneVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onPinEntered(CharSequence arg) {
        PhoneVerificationPresenter presenter = this.presenter;
        // verify once all six digits have been entered
        if (arg != null && arg.length() == 6 && presenter.getInteractor() != null) {
            BaseView view = presenter.view;
            if (view != null) {
                ((SkippablePhoneVerificationView) view).hideKeyboard();
                ((PhoneVerificationInteractor) presenter.getInteractor())
                        .requestVerify(((SkippablePhoneVerificationView) presenter.view).getCode());
            }
        }
    }
}
