/*
 * Hosts the sign-up screen: it supplies the layout and the container for its controllers, restarts
 * itself when restored from saved state, slides down on exit, and lets callers pick automatic, day
 * or night mode.
 */
package cab.tallano.passenger.activities.sign_up;

import android.content.Intent;
import android.os.Bundle;

import app.galdeto.passenger.R;
import app.injection.base.PassengerBaseActivity;

public class SignUpActivity extends PassengerBaseActivity {

    @Override
    public void initialize(Bundle savedInstanceState) {
        // A restored instance is replaced by a fresh one started without saved state and is then
        // finished, so sign-up never resumes from stale state.
        if (savedInstanceState != null) {
            startActivity(new Intent(this, SignUpActivity.class));
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_nothing, R.anim.fragment_animation_exit_to_down);
    }

    // 0 = automatic, 1 = day, 2 = night
    public void setAutoDayNightMode() {
        applyNightMode(this, 0);
    }

    public void setDayMode() {
        applyNightMode(this, 1);

    }

    public void setNightMode() {
        applyNightMode(this, 2);

    }

    @Override
    public int getContainerId() {
        return R.id.activity_sign_up_controller_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_signup;
    }
}
