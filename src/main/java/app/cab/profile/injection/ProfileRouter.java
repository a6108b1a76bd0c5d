package app.cab.profile.injection;

import cab.snapp.arch.protocol.BaseRouter;

/**
 * Declares no members; its behaviour comes entirely from BaseRouter, bound to ProfileInteractor.
 */
public class ProfileRouter extends BaseRouter<ProfileInteractor> {
}
