/*
 * Creating SignUpActivity with a non-null saved-state Bundle must start a new SignUpActivity and
 * leave the current one finishing.
 */
package cab.tallano.passenger.activities.sign_up

import android.os.Bundle
import app.rider.authentication.activities.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {

    @Test
    fun aRecreatedHostStartsTheFlowAgainAndCloses() {
        // Only create runs. Passing any Bundle, even an empty one, is what marks the activity as
        // restored rather than freshly started.
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).create(Bundle()).get()

        assertEquals(SignUpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
