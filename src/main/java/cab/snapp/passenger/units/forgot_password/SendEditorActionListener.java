/*
 * Keyboard action handler for the forgot-password input that treats any editor action as a press
 * of the send button.
 */
package cab.snapp.passenger.units.forgot_password;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SendEditorActionListener implements TextView.OnEditorActionListener {
    public final ForgotPasswordPresenter presenter;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        this.presenter.onSendButtonClicked();
        // Neither the action id nor the key event is inspected, so every editor action is consumed
        // by returning true.
        return true;
    }

    public SendEditorActionListener(ForgotPasswordPresenter forgotPasswordPresenter) {
        this.presenter = forgotPasswordPresenter;
    }
}
