/*
 * Deferred navigation to the cab service type screen. When a router exists it navigates and then
 * clears the interactor's driverAssignedPending flag; otherwise it does nothing.
 */
package app.footer.mainfooter.presenter;

public final class NavigateToServiceTypeRunnable implements Runnable {
    public final PreRideInteractor interactor;

    public NavigateToServiceTypeRunnable(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        if (interactor.getRouter() != null) {
            interactor.getRouter().navigateToCabServiceType();
            interactor.driverAssignedPending = false;
        }
    }
}
