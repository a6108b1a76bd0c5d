package text

import android.content.Context

/** A text to show: a resource, or a text as it came (a server's message). */
sealed class UiText {
    data class Resource(val id: Int) : UiText()
    data class Plain(val text: String) : UiText()

    fun getText(context: Context): String = when (this) {
        is Resource -> context.getString(id)
        is Plain -> text
    }
}
