/*
 * Handles search button taps: for Integer 1 in ride state 0 or 1, it opens search through the
 * header router and sends a Pre-ride analytics event naming the point being set.
 */
package app.injection;

import io.reactivex.functions.Consumer;

import app.deeplink.ReportManagerHelper;
import app.util.CommonUtils;

import org.json.JSONObject;

public final class SearchButtonListener implements Consumer {
    public final DataManagerHost interactor;

    public SearchButtonListener(DataManagerHost interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object object) {
        // Non-Integer items and any value other than 1 are ignored, and the instanceof test keeps
        // the int cast from failing.
        if (object instanceof Integer &&
                (int) object == 1) {
            if (interactor.rideDataManager.getCurrentState() == 0 ||
                    interactor.rideDataManager.getCurrentState() == 1) {
                if (null != interactor.getHeaderRouter()) {
                    interactor.getHeaderRouter().navigateToSearch();
                }
                // State 0 reports setOrigin and state 1 reports setDestination under the
                // searchButton and tap keys; the event is sent even when no header router is
                // attached.
                if (interactor.rideDataManager.getCurrentState() == 0) {
                    JSONObject analyticsEvent = CommonUtils.buildNestedKeyValue("searchButton",
                            "tap", "setOrigin");
                    ReportManagerHelper.getInstance()
                            .sendNestedEventViaAppmetrica("Pre-ride", analyticsEvent);
                } else if (interactor.rideDataManager.getCurrentState() == 1) {
                    JSONObject analyticsEvent = CommonUtils.buildNestedKeyValue("searchButton",
                            "tap", "setDestination");
                    ReportManagerHelper.getInstance()
                            .sendNestedEventViaAppmetrica("Pre-ride", analyticsEvent);
                }
            }
        }
    }
}
