package pinview

import android.os.Handler
import android.os.Looper
import cab.tallano.snappuikit.pinAnimation.PinAnimationView
import state.PinAnimationState

// Per-frame setters: each takes one animated value into the pin's state and redraws the pin.

class TextVerticalUpdater(private val view: PinAnimationView) : (Float) -> Unit {
    override fun invoke(value: Float) { view.viewState.textState.offset.vertical = value; view.invalidate() }
}

class TextHorizontalUpdater(private val view: PinAnimationView) : (Float) -> Unit {
    override fun invoke(value: Float) { view.viewState.textState.offset.horizontal = value; view.invalidate() }
}

class TextAlphaUpdater(private val view: PinAnimationView) : (Float) -> Unit {
    override fun invoke(value: Float) { view.viewState.textState.alpha = value; view.invalidate() }
}

class PointerHorizontalUpdater(private val view: PinAnimationView) : (Float) -> Unit {
    override fun invoke(value: Float) { view.viewState.pointerOffset.horizontal = value; view.invalidate() }
}

class PointerVerticalUpdater(private val view: PinAnimationView) : (Float) -> Unit {
    override fun invoke(value: Float) { view.viewState.pointerOffset.vertical = value; view.invalidate() }
}

class PointerScaleUpdater(private val view: PinAnimationView) : (Float) -> Unit {
    override fun invoke(value: Float) { view.viewState.pointerScale = value; view.invalidate() }
}

class ShadowScaleUpdater(private val view: PinAnimationView) : (Float) -> Unit {
    override fun invoke(value: Float) { view.viewState.shadowScale = value; view.invalidate() }
}

/** Shadow alpha during pin and reset. */
class ShadowAlphaUpdater(private val view: PinAnimationView) : (Float) -> Unit {
    override fun invoke(value: Float) { view.viewState.shadowState.shadowAlpha = value; view.invalidate() }
}

/** Shadow alpha during drag and drop. */
class ShadowAlphaUpdaterAlt(private val view: PinAnimationView) : (Float) -> Unit {
    override fun invoke(value: Float) { view.viewState.shadowState.shadowAlpha = value; view.invalidate() }
}

/** Dot alpha during pin and reset. */
class DotAlphaUpdater(private val view: PinAnimationView) : (Float) -> Unit {
    override fun invoke(value: Float) { view.viewState.shadowState.dotAlpha = value; view.invalidate() }
}

/** Dot alpha during drag and drop. */
class DotAlphaUpdaterAlt(private val view: PinAnimationView) : (Float) -> Unit {
    override fun invoke(value: Float) { view.viewState.shadowState.dotAlpha = value; view.invalidate() }
}

// Start, end and cancel of the pin and text animation.

class AnimationStartListener(
    private val view: PinAnimationView,
    private val action: PinAnimationState.PinAnimationAction,
) : () -> Unit {
    override fun invoke() {
        view.animationStateData.value = PinAnimationState.AnimatingState
    }
}

/** Publishes the pose reached, then runs [onAnimationEnded] after [delay] ms. */
class AnimationEndListener(
    private val view: PinAnimationView,
    private val action: PinAnimationState.PinAnimationAction,
    private val delay: Long,
    private val onAnimationEnded: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        view.animationStateData.value = action
        val callback = onAnimationEnded ?: return
        if (delay > 0) Handler(Looper.getMainLooper()).postDelayed({ callback() }, delay) else callback()
    }
}

/** A cancelled animation leaves the pin dropped. */
class AnimationCancelListener(private val view: PinAnimationView) : () -> Unit {
    override fun invoke() {
        view.animationStateData.value = PinAnimationState.PinAnimationAction.DroppedAction
    }
}

// Start and end of the drag and drop animation.

class ShadowAnimationStartListener(private val view: PinAnimationView) : () -> Unit {
    override fun invoke() {
        view.animationStateData.value = PinAnimationState.AnimatingState
    }
}

class ShadowAnimationEndListener(
    private val view: PinAnimationView,
    private val action: PinAnimationState.PinAnimationAction,
) : () -> Unit {
    override fun invoke() {
        view.animationStateData.value = action
    }
}
