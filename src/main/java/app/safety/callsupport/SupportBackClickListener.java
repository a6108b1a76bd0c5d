/*
 * Handles a tap on the back button by passing it to the support view's presenter, which moves the
 * screen back one step.
 */
package app.safety.callsupport;

import android.view.View;

import cab.tallano.passenger.units.safety_call_support.SafetyCallSupportView;

import kotlin.jvm.internal.Intrinsics;

public final class SupportBackClickListener implements View.OnClickListener {
    public final SafetyCallSupportView callSupportView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SafetyCallSupportView safetyCallSupportView = this.callSupportView;
        int defaultValue = SafetyCallSupportView.DEFAULT_VALUE;
        // Fails at once if the listener holds a null view.
        Intrinsics.checkNotNullParameter(safetyCallSupportView, "this$0");
        SafetyCallSupportPresenter presenter = safetyCallSupportView.presenter;
        // A tap that arrives while the view has no presenter set is ignored.
        if (presenter != null) {
            presenter.onBackClick();
        }
    }

    public SupportBackClickListener(SafetyCallSupportView safetyCallSupportView) {
        this.callSupportView = safetyCallSupportView;
    }
}
