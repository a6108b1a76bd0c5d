/*
 * Forwards every editor action from a text field to the presenter as a press of next, whatever the
 * action id or key event.
 */
package phone_verification;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final PhoneVerificationPresenter presenter;

    public EditorActionListener(PhoneVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        presenter.onNextClicked();
        // Returning true marks the action as consumed.
        return true;
    }
}
