package pinview

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import state.PinAnimationState
import state.TextMovingDirection

/**
 * Styling of a pin, read from its attributes.
 */
class PinAttributes(
    val drawable: Drawable? = null,
    val text: String = "",
    val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 36f },
    val containerColor: Int = Color.WHITE,
    val dotColor: Int = Color.BLACK,
    val shadowColor: Int = Color.argb(0x40, 0, 0, 0),
    val verticalLineColor: Int = Color.BLACK,
    val cornerRadius: Float = 0f,
    val strokeWidth: Float = 0f,
    val contentPadding: Float = 0f,
    val animationDuration: Long = 400L,
    val animationEndCallbackDelay: Long = 0L,
    val animationState: PinAnimationState.PinAnimationAction = PinAnimationState.PinAnimationAction.DroppedAction,
    val textMovingDirection: TextMovingDirection = TextMovingDirection.NoDirection,
)
