package app.sidemenu.interactor;

import cab.tallano.passenger.data.cab.profile.model.ProfileEntity;

import io.reactivex.functions.Consumer;

/**
 * consume profile of {@link SideMenuInteractor} for the side menu
 */
public final class ProfileConsumer implements Consumer<ProfileEntity> {
    /** {@link SideMenuInteractor} */
    public final SideMenuInteractor interactor;

    /**
     * @param interactor {@link SideMenuInteractor}
     */
    public ProfileConsumer(SideMenuInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * hook method for when next item emitted
     *
     * @param profileEntity {@link ProfileEntity}
     */
    @Override
    public void accept(ProfileEntity profileEntity) {
        // The flags are stored even with no presenter attached, so they are ready for a later
        // view. A null profile changes nothing.
        if (profileEntity != null) {
            interactor.hasMessage = profileEntity.getHasMessage();
            // Only exactly 1 counts as verified; 0 or any other number reads as false.
            interactor.isEmailVerified = profileEntity.getEmailVerified() == 1;
            if (interactor.getPresenter() != null) {
                interactor.getPresenter().onLoadingSideMenu(profileEntity.getFullname(), interactor.isRewardEnabled());
            }
        }
    }
}
