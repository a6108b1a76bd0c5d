/*
 * Router bound to ReferralInteractor; it adds nothing to BaseRouter.
 */
package app.referral.ui;

import cab.snapp.arch.protocol.BaseRouter;

public class ReferralRouter extends BaseRouter<ReferralInteractor> {
}
