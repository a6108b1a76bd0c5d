package phoneverification;

import android.app.Activity;

import app.rider.authentication.activities.PhoneVerificationActivity;

import cab.snapp.arch.protocol.BaseRouter;

/** Leaves the phone verification: the host hands the result back to its caller. */
public class PhoneVerificationRouter extends BaseRouter<PhoneVerificationInteractor> {

    public void finishWith(Activity activity, PhoneVerificationResult result) {
        if (activity instanceof PhoneVerificationActivity) {
            ((PhoneVerificationActivity) activity).complete(result);
        }
    }
}
