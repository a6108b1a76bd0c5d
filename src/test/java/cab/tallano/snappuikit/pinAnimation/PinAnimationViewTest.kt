/*
 * Drives PinAnimationView through a drag, an animated pin and a reset without animation. It
 * observes the animationState LiveData forever to record every state. Each animated step gets two
 * seconds of looper time before its state is checked. The reset without animation must take effect
 * with no looper run, and an AnimatingState must have been recorded along the way.
 */
package cab.tallano.snappuikit.pinAnimation

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import state.PinAnimationState
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinAnimationViewTest {

    @Test
    fun dragPinAndResetReachTheirPoses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pin = PinAnimationView(activity)
        // Fixed 300x100 layout params give the view a non-zero size to animate in.
        activity.setContentView(FrameLayout(activity).apply { addView(pin, FrameLayout.LayoutParams(300, 100)) })
        ShadowLooper.idleMainLooper()
        val states = mutableListOf<PinAnimationState>()
        // observeForever needs no lifecycle owner, so every value set on the LiveData is recorded.
        pin.animationState.observeForever { states += it }

        pin.drag()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(PinAnimationState.PinAnimationAction.DraggedAction, pin.animationState.value)

        var pinned = false
        pin.pin(animate = true) { pinned = true }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(pinned)
        assertEquals(PinAnimationState.PinAnimationAction.PinnedAction, pin.animationState.value)

        pin.reset(animate = false)
        assertEquals(PinAnimationState.PinAnimationAction.DroppedAction, pin.animationState.value)
        assertTrue(states.contains(PinAnimationState.AnimatingState))
    }
}
