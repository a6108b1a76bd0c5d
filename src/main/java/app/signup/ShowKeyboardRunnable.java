package app.signup;

import cab.snapp.passenger.units.signup.SignupRevampView;

import app.ui.animation.KeyboardKt;

/**
 * A runnable that will force open the keyboard for the phone number field.
 */
public final class ShowKeyboardRunnable implements Runnable {
	public final SignupRevampView signupView;

	public ShowKeyboardRunnable(final SignupRevampView signupView) {
		this.signupView = signupView;
	}

	@Override
	public final void run() {
		// The field is read when the runnable runs, not when it is built, so it must be set by
		// then.
		KeyboardKt.showSoftKeyboard(this.signupView.phoneNumberEditText);
	}
}
