/*
 * On inflation, turns the whole terms string into one clickable span and sets it on the terms
 * text. Later calls set the first language button's label and fade in the lower part. The span is
 * given this view; the presenter is only stored here.
 */
package cab.snapp.passenger.units.welcome;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.galdeto.passenger.R;
import cab.snapp.arch.protocol.BaseView;
import dalvatro.TermsClickableSpan;
import dalvatro.WelcomePresenter;

/** The welcome screen: the language button, and the lower part with the terms link. */
public class WelcomeView extends LinearLayout implements BaseView<WelcomePresenter> {
    public WelcomePresenter presenter;

    public WelcomeView(Context context) {
        super(context);
    }

    public WelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        TextView terms = findViewById(R.id.view_welcome_terms_tv);
        SpannableString text = new SpannableString(getContext().getString(R.string.signup_revamp_welcome_terms));
        // The span covers index 0 to the string's length, so a tap anywhere in the text triggers
        // it. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its
        // edges.
        text.setSpan(new TermsClickableSpan(this), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        terms.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps on to clickable spans, and
        // the link would do nothing.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setPresenter(WelcomePresenter presenter) {
        this.presenter = presenter;
    }

    public void setFirstLanguage(@StringRes int text) {
        ((Button) findViewById(R.id.view_welcome_first_language_button)).setText(text);
    }

    /** Fades the lower part's buttons in. */
    public void animateLowerPartButtons() {
        View lower = findViewById(R.id.view_welcome_lower_part);
        // Alpha is set to 0 before the view becomes visible, so it never flashes fully opaque.
        // Each call restarts the 300 ms fade from transparent.
        lower.setAlpha(0f);
        lower.setVisibility(VISIBLE);
        lower.animate().alpha(1f).setDuration(300).start();
    }
}
