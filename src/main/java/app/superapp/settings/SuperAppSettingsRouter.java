/*
 * Router for the settings screen, typed to its interactor, adding nothing to its base class.
 */
package app.superapp.settings;

import cab.snapp.arch.protocol.BaseRouter;

public final class SuperAppSettingsRouter extends BaseRouter<SuperAppSettingsInteractor> {
}
