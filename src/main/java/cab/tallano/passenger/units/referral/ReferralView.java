/*
 * Hosts the referral screen and exposes its intro text, code text, progress bar, divider and share
 * button as public fields. It holds the presenter given through setPresenter. After inflation it
 * runs ButterKnife binding on itself and connects the back button to a listener that receives this
 * view.
 */
package cab.tallano.passenger.units.referral;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.galdeto.passenger.R;
import app.referral.ui.ReferralBackClickListener;
import app.referral.ui.ReferralPresenter;
import butterknife.ButterKnife;
import cab.snapp.arch.protocol.BaseView;
import cab.tallano.snappuikit.TallanoButton;

/** The referral screen: the referral text, the passenger's code and the share button. */
public class ReferralView extends LinearLayout implements BaseView<ReferralPresenter> {
    public ReferralPresenter presenter;
    public TextView introTextView;
    public TextView codeTextView;
    public ProgressBar progressBar;
    public View divider;
    public TallanoButton shareButton;

    public ReferralView(Context context) {
        super(context);
    }

    public ReferralView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReferralView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding needs the child views, which exist only once inflation has finished, so it runs
        // here after the super call.
        ButterKnife.bind(this);
        findViewById(R.id.view_referral_back_button).setOnClickListener(new ReferralBackClickListener(this));
    }

    @Override
    public void setPresenter(ReferralPresenter presenter) {
        this.presenter = presenter;
    }
}
