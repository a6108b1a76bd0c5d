package cab.snapp.snappuikit.chat

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** One message bubble: its text and time, at the end side for the sender and the start side for the receiver. */
class ChatBubble @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    enum class Type { SENDER, RECEIVER }

    private val text = TextView(context).apply { setTextColor(Color.BLACK) }
    private val time = TextView(context).apply { setTextColor(Color.DKGRAY) }

    init {
        orientation = VERTICAL
        addView(text)
        addView(time)
    }

    fun setBubbleText(value: CharSequence?) {
        text.text = value
    }

    fun setBubbleTimeText(value: CharSequence?) {
        time.text = value
    }

    fun setBubbleType(type: Type) {
        gravity = if (type == Type.SENDER) Gravity.END else Gravity.START
        setBackgroundColor(if (type == Type.SENDER) Color.rgb(0xE3, 0xF2, 0xFD) else Color.rgb(0xF1, 0xF1, 0xF1))
    }
}
