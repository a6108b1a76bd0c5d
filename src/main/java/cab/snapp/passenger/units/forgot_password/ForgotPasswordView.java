/*
 * Shows the forgot-password form and reports its actions to ForgotPasswordPresenter. setPresenter
 * attaches every listener, so the back, send and keyboard-action controls do nothing until it
 * runs. The presenter reads getEmail on send, then calls showLoading, hideLoading and showMessage
 * as the request progresses.
 */
package cab.snapp.passenger.units.forgot_password;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.galdeto.passenger.R;
import cab.snapp.arch.protocol.BaseView;

/** The forgot-password screen: the account's email, a send button (or the keyboard's action), a loading and the outcome. */
public class ForgotPasswordView extends LinearLayout implements BaseView<ForgotPasswordPresenter> {
    public Activity activity;
    private ForgotPasswordPresenter presenter;

    public ForgotPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPresenter(ForgotPasswordPresenter presenter) {
        // The send lambda and SendEditorActionListener capture the presenter passed here, and a
        // later setPresenter call replaces these listeners rather than adding more.
        this.presenter = presenter;
        findViewById(R.id.view_forgot_password_back_btn).setOnClickListener(new ForgotPasswordBackClickListener(this));
        EditText email = findViewById(R.id.view_forgot_password_email_et);
        email.setOnEditorActionListener(new SendEditorActionListener(presenter));
        findViewById(R.id.view_forgot_password_send_btn).setOnClickListener(v -> presenter.onSendButtonClicked());
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getEmail() {
        return ((EditText) findViewById(R.id.view_forgot_password_email_et)).getText().toString().trim();
    }

    public void showLoading() {
        findViewById(R.id.view_forgot_password_loading).setVisibility(VISIBLE);
        // Disabling send while loading keeps a second request from starting before the first one
        // answers.
        findViewById(R.id.view_forgot_password_send_btn).setEnabled(false);
        // A message from an earlier try is hidden so that it is not read as this request's
        // outcome.
        findViewById(R.id.view_forgot_password_message).setVisibility(GONE);
    }

    public void hideLoading() {
        findViewById(R.id.view_forgot_password_loading).setVisibility(GONE);
        findViewById(R.id.view_forgot_password_send_btn).setEnabled(true);
    }

    /**
     * The text argument is a string resource id, not the text itself.
     */
    public void showMessage(int text) {
        TextView message = findViewById(R.id.view_forgot_password_message);
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }
}
