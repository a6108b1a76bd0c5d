package app.sidemenu.interactor;

import cab.tallano.arch.protocol.BaseInteractor;
import cab.tallano.passenger.data.cab.profile.model.ProfileEntity;

import io.reactivex.functions.Consumer;

/**
 * consume profile name of {@link SideMenuInteractor}
 */
public final class ProfileNameConsumer implements Consumer<ProfileEntity> {
    /** {@link BaseInteractor} */
    public final SideMenuInteractor interactor;

    /**
     * @param interactor {@link SideMenuInteractor}
     */
    public ProfileNameConsumer(SideMenuInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * hook method for when next item emitted
     *
     * @param profileEntity {@link ProfileEntity}
     */
    @Override

    public void accept(ProfileEntity profileEntity) {
        // A null profile or a detached presenter ends the call silently. Only the full name is
        // passed on; other profile fields are ignored here.
        if (interactor.getPresenter() != null && profileEntity != null) {
            interactor.getPresenter().onUpdateProfile(profileEntity.getFullname());
        }
    }
}
