/*
 * Adds no members to BaseRouter; the interactor sets its navigation controller on creation.
 */
package app.support.message;

import cab.snapp.arch.protocol.BaseRouter;

public class SupportMessageRouter extends BaseRouter<SupportMessageInteractor> {
}
