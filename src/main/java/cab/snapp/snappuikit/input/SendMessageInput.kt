/*
 * Lays out an input and a send button in one row, with the input taking the width the button
 * leaves. The button starts disabled until setRightIconEnabled turns it on. Clicks and text
 * changes are exposed as observables that attach their listener on subscribe and remove it on
 * disposal.
 */
package cab.snapp.snappuikit.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import io.reactivex.Observable
import resources.R

/** A message input with a send icon at its end: the input's text, its changes and the icon's clicks. */
class SendMessageInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val input = EditText(context).apply { id = R.id.send_message_input_field; hint = context.getString(R.string.chat_input_hint) }
    private val sendIcon = ImageButton(context).apply {
        id = R.id.send_message_input_icon
        setImageResource(R.drawable.chat_ic_send)
        contentDescription = context.getString(R.string.chat_send)
        isEnabled = false
    }

    init {
        orientation = HORIZONTAL
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(sendIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    val text: Editable get() = input.text

    fun setText(text: CharSequence) = input.setText(text)

    fun setRightIconEnabled(enabled: Boolean) {
        sendIcon.isEnabled = enabled
    }

    fun rightIconClicks(): Observable<Unit> = Observable.create { emitter ->
        sendIcon.setOnClickListener { emitter.onNext(Unit) }
        emitter.setCancellable { sendIcon.setOnClickListener(null) }
    }

    /** The text now and on each change. */
    fun textChanges(): Observable<CharSequence> = Observable.create { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Emits each new text as a String copy, not the live buffer.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = emitter.onNext(s.toString())
            override fun afterTextChanged(s: Editable?) {}
        }
        // The current text is emitted before the watcher is added, so subscribers start with a
        // value even if nothing is typed.
        emitter.onNext(input.text.toString())
        input.addTextChangedListener(watcher)
        emitter.setCancellable { input.removeTextChangedListener(watcher) }
    }
}
