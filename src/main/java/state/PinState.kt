package state

/**
 * What a pin is doing: resting in one of its poses, animating, or paused.
 */
sealed class PinAnimationState {
    sealed class PinAnimationAction : PinAnimationState() {
        object DroppedAction : PinAnimationAction()
        object DraggedAction : PinAnimationAction()
        object PinnedAction : PinAnimationAction()
    }

    object AnimatingState : PinAnimationState()
    object PausedState : PinAnimationState()
}

/** Where a pinned pin moves its text. */
enum class TextMovingDirection { NoDirection, LeftDirection, CenterDirection }

class Offset {
    var horizontal: Float = 0f
    var vertical: Float = 0f
}

class TextState {
    var alpha: Float = 0f
    val offset = Offset()
}

class ShadowState {
    var shadowAlpha: Float = 1f
    var dotAlpha: Float = 0f
}

/**
 * The measured sizes and the animated values a pin is drawn from.
 */
class PinViewState {
    var pointerSize: Float = 0f
    var lineThickness: Float = 0f
    var drawableScaledWidth: Float = 0f
    var drawableScaledHeight: Float = 0f
    var centerX: Float = 0f
    var centerY: Float = 0f
    val pointerOffset = Offset()
    val textState = TextState()
    val shadowState = ShadowState()
    var shadowScale: Float = 1f
    var pointerScale: Float = 1f
}
