/*
 * Router for the second home pager. It navigates to the top-up payment destination with the
 * caller's bundle, or to the profile side menu with no arguments.
 */
package home.pager2;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public final class HomePager2Router extends BaseRouter<HomePager2Interactor> {
    public final void routToAddCredit(Bundle bundle) {
        this.navigateTo(R.id.topUpPaymentController, bundle);
    }

    public final void routToProfileSideMenu() {
        this.navigateTo(R.id.profileSideMenu);
    }
}
