/*
 * Hosts the safety call support screen. Once inflated, it attaches click listeners to a back icon,
 * a call-center row and a safety-team button, and each listener is built with this view. The
 * presenter is a public field assigned through setPresenter.
 */
package cab.tallano.passenger.units.safety_call_support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.injection.ViewIds;
import app.safety.callsupport.SafetyCallSupportPresenter;
import app.safety.callsupport.SafetyTeamClickListener;
import app.safety.callsupport.SupportBackClickListener;
import app.safety.callsupport.CallCenterClickListener;

import cab.tallano.arch.protocol.BaseView;
import cab.tallano.snappuikit.TallanoButton;

public final class SafetyCallSupportView extends ConstraintLayout implements BaseView<SafetyCallSupportPresenter> {

    public SafetyCallSupportPresenter presenter;

    public static final int DEFAULT_VALUE = 0;

    public SafetyCallSupportView(Context context) {
        super(context);
    }

    public SafetyCallSupportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafetyCallSupportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs after the children are inflated, so the id lookups can find them. The casts require
     * those ids to be an ImageView, a ConstraintLayout and a TallanoButton respectively, or a
     * ClassCastException follows.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ((ImageView) findViewById(ViewIds.callSupportBack)).setOnClickListener(new SupportBackClickListener(this));
        ((ConstraintLayout) findViewById(ViewIds.callTallanoSupport)).setOnClickListener(new CallCenterClickListener(this));
        ((TallanoButton) findViewById(ViewIds.callSafetyTeamButton)).setOnClickListener(new SafetyTeamClickListener(this));
    }

    @Override
    public void setPresenter(SafetyCallSupportPresenter presenter) {
        this.presenter = presenter;
    }

}
