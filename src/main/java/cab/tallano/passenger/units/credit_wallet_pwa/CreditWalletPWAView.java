/*
 * A ConstraintLayout that holds the credit wallet screen's loading indicator and WebView, which
 * ButterKnife binds from its inflated children. The three constructors only pass through to the
 * parent, so the view can be created from code or from XML.
 */
package cab.tallano.passenger.units.credit_wallet_pwa;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.creditwallet.CreditWalletPresenter;

import cab.tallano.arch.protocol.BaseView;
import cab.tallano.snappuikit_old.TallanoLoading;

public class CreditWalletPWAView extends ConstraintLayout implements BaseView<CreditWalletPresenter> {

    /**
     * The bound fields stay non-private because the generated binding class in this package
     * assigns them directly.
     */
    @BindView(R.id.view_credit_wallet_progressbar)
    public TallanoLoading tallanoLoading;
    @BindView(R.id.view_credit_wallet_webview) public WebView webView;

    public CreditWalletPWAView(Context context) {
        super(context);
    }

    public CreditWalletPWAView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditWalletPWAView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until inflation has finished, because the children with these ids exist
        // only then; binding earlier would fail the required-view lookups.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setPresenter(CreditWalletPresenter presenter) {

    }
}
