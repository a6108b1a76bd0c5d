package app.rider.authentication.activities;

import phoneverification.PhoneVerificationResult;
import phoneverification.ResultEncoder;

import resources.AnimationResources;
import resources.NavigationGraphs;

import phoneverification.PhoneVerificationFlowListener;
import phoneverification.PhoneVerificationHostLifecycle;

import android.os.Bundle;

import javax.inject.Inject;

import coreui.BaseActivity;
import coreui.CoreActivityCallbacks;
import providers.AuthenticationComponentProvider;

/**
 * Phone-verification flow host.
 *
 * At most one terminal result is emitted:
 *
 *   1. [complete] stores the result, sets it with RESULT_OK and finishes.
 *   2. Any other exit (e.g. back press) falls through to [finish], which
 *      sets RESULT_CANCELED with a [PhoneVerificationResult.Cancelled]
 *      marker when a request id was passed in.
 *
 * The flow listener is told on exit whether the flow completed, failed
 * or was cancelled.
 */
public class PhoneVerificationActivity extends BaseActivity implements CoreActivityCallbacks {

    @Inject
    public PhoneVerificationFlowListener flowListener;

    @Inject
    public PhoneVerificationHostLifecycle hostLifecycle;

    public PhoneVerificationResult result;
    /**
     * Guards the single terminal result. complete() sets it before finish() runs, and it is saved
     * and restored so it survives recreation.
     */
    public boolean terminalResultSet;

    @Override
    public int navigationGraph() {
        return NavigationGraphs.phone_verification_navigation;
    }

    @Override
    public void onCoreActivityCreateCallBack(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restore the flag so that a result set before recreation is not replaced by a
            // cancellation when this instance finishes.
            terminalResultSet = savedInstanceState.getBoolean(STATE_TERMINAL_RESULT_SET, false);
        }
    }

    @Override
    public void onCreateInject() {
        final var component =
                ((AuthenticationComponentProvider) getApplication()).authenticationComponent();
        if (component != null) {
            component.inject(this);
            // Only called when injection happened. Otherwise hostLifecycle stays null, which is
            // why onDestroy checks it.
            hostLifecycle.onHostCreated();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_TERMINAL_RESULT_SET, terminalResultSet);
    }

    @Override
    public final void onDestroy() {
        if (hostLifecycle != null) {
            hostLifecycle.onHostDestroyed();
        }
        super.onDestroy();
    }

    public void setAutoDayNightMode() {
        BaseActivity.applyDayNightMode(this, 0);
    }

    public void setDayMode() {
        BaseActivity.applyDayNightMode(this, 1);
    }

    public void setNightMode() {
        BaseActivity.applyDayNightMode(this, 2);
    }

    @Override
    public void startForeGroundService(Bundle bundle) {

    }

    @Override
    public void stopForeGroundService() {

    }

    private static final String STATE_TERMINAL_RESULT_SET = "phone_verification.terminal_result_set";

    public void complete(final PhoneVerificationResult finalResult) {
        // Only the first terminal result is kept; the activity is already
        // on its way out.
        if (terminalResultSet) return;
        // Must be set before finish(), which reads it; otherwise finish() would replace RESULT_OK
        // with RESULT_CANCELED.
        terminalResultSet = true;
        this.result = finalResult;
        final var resultIntent = ResultEncoder.encode(finalResult);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void finish() {
        // No terminal result was emitted (e.g. the user navigated back):
        // report a cancellation for the passed request id, if there is one.
        if (!terminalResultSet) {
            final var requestIdValue = getIntent().getStringExtra("phone_verification.request_id");
            // A null or empty request id sets no result here, so the caller sees whatever result
            // was already set.
            if (requestIdValue != null && !requestIdValue.isEmpty()) {
                final var cancelledResult = new PhoneVerificationResult.Cancelled(requestIdValue);
                setResult(
                        RESULT_CANCELED,
                        ResultEncoder.encode(cancelledResult)
                );
            }
        }
        if (flowListener != null) {
            // Completed maps to "completed", Failed to endedByFailure(reason name), and anything
            // else, including a null result, to "cancelled".
            final var outcome = result instanceof PhoneVerificationResult.Completed
                    ? "completed"
                    : (result instanceof PhoneVerificationResult.Failed
                            ? PhoneVerificationFlowListener.Companion.endedByFailure(((PhoneVerificationResult.Failed) result).getReason().name())
                            : "cancelled");
            flowListener.onFlowExited(outcome);
        }
        super.finish();
        // Applied after super.finish() so this exit animation replaces the default one.
        overridePendingTransition(AnimationResources.anim_nothing, AnimationResources.fragment_animation_exit_to_down);
    }
}
