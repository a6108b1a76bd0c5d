package app.sidemenu.interactor;

import io.reactivex.functions.Consumer;

/**
 * consume error of loading the side menu profile of {@link SideMenuInteractor}
 */
public final class SideMenuErrorConsumer implements Consumer<Throwable> {
    /** {@link SideMenuInteractor} */
    public final SideMenuInteractor interactor;

    /**
     * @param interactor {@link SideMenuInteractor}
     */
    public SideMenuErrorConsumer(SideMenuInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * hook method for when an error emitted
     *
     * @param throwable {@link Throwable}
     */
    @Override
    public void accept(Throwable throwable) {
        // With no presenter, the error is swallowed.
        if (interactor.getPresenter() != null) {
            // The error itself is not inspected. The menu still loads, with null in place of the
            // profile name.
            interactor.getPresenter().onLoadingSideMenu(null, interactor.isRewardEnabled());
        }
    }
}
