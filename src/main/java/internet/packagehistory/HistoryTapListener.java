/*
 * Handles taps on a history row by sending a History/TapOnPackage analytics event, but only while
 * the presenter has an interactor attached.
 */
package internet.packagehistory;

import android.view.View;

import app.deeplink.CrashLogger;
import core.common.util.manager.analytics.json.JsonBuilder;

public final class HistoryTapListener implements View.OnClickListener {
    public final PackageHistoryPresenter presenter;

    public HistoryTapListener(PackageHistoryPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view is not read, so every row sends the same event.
        if (presenter.getInteractor() != null) {
            org.json.JSONObject analyticsEvent = new JsonBuilder().addKeyValue("History", "TapOnPackage").build();
            CrashLogger.ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", analyticsEvent);
        }
    }
}
