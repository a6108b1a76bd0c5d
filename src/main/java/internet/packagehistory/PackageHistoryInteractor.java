/*
 * Drives the package history screen. On creation it sends an analytics event, injects the data
 * source, starts the presenter, and sets the router's navigation controller. requestNextPage
 * fetches pages of 20 payments, moving currentPage forward and routing the result to the presenter
 * through SuccessConsumer or ErrorConsumer. The presenter reads currentPage to tell the first page
 * from later ones.
 */
package internet.packagehistory;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;

import app.util.CommonUtils;
import app.deeplink.CrashLogger;

import internet.data.source.ZaltaRexService;

import javax.inject.Inject;

public class PackageHistoryInteractor extends BaseInteractor<PackageHistoryRouter, PackageHistoryPresenter> {
    @Inject
    public ZaltaRexService dataLayer;
    /**
     * Starts at -1 so the first requestNextPage asks for page 0.
     */
    public int currentPage = -1;

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();

        if (getActivity() == null) {
            return;
        }
        org.json.JSONObject analyticsEvent = CommonUtils.buildSingleKeyValue("History", "Show");
        CrashLogger.ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", analyticsEvent);

        // Injection happens before presenter.init because init calls requestNextPage, which uses
        // dataLayer.
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getPresenter() != null) {
            getPresenter().init();
        }

        if (getController() != null && getRouter() != null) {
            // Only set when both the controller and the router exist.
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
    }

    public void pressBack() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
        // The back event is sent whether or not the activity handled the back press.
        org.json.JSONObject analyticsEvent = CommonUtils.buildSingleKeyValue("History", "TapOnBack");
        CrashLogger.ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", analyticsEvent);
    }

    public void requestNextPage() {
        // currentPage moves forward even when no presenter is attached and nothing is requested,
        // so that page index is skipped.
        int index = currentPage + 1;
        currentPage = index;
        PackageHistoryPresenter packageHistoryPresenter = getPresenter();
        if (packageHistoryPresenter != null) {
            packageHistoryPresenter.onBeforeRequest();

            addDisposable(dataLayer.getPackageHistory(index, 20)
                    .subscribe(new SuccessConsumer(this, packageHistoryPresenter),
                            new ErrorConsumer(packageHistoryPresenter)));
        }
    }
}
