/*
 * Builds a plain dialog in code. The builder stores a title, theme, body and one positive button.
 * build() stacks the title, the body's message and the button in a vertical layout and sets that
 * layout as the content. Nothing is shown unless showOnBuild(true) was called first.
 */
package cab.snapp.customdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cab.snapp.customdialog.views.types.MessageDialogView

/** A dialog with a title, a message body and one positive button. */
class CustomDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {
    class Builder(private val context: Context) {
        private var title: String? = null
        /**
         * With 0 the Dialog constructor falls back to the context's default dialog theme.
         */
        private var theme = 0
        private var errorInformation = false
        private var body: MessageDialogView? = null
        private var positiveText: String? = null
        private var positiveClick: View.OnClickListener? = null
        private var showOnBuild = false

        fun setDialogTitle(title: String?) = apply { this.title = title }
        fun setTheme(theme: Int) = apply { this.theme = theme }
        fun isErrorInformation(error: Boolean) = apply { errorInformation = error }
        fun setDialogViewType(view: MessageDialogView) = apply { body = view }
        fun setPositiveButton(text: String, click: View.OnClickListener) = apply { positiveText = text; positiveClick = click }
        fun showOnBuild(show: Boolean) = apply { showOnBuild = show }

        fun build(): CustomDialog {
            val dialog = CustomDialog(context, theme)
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            root.addView(TextView(context).apply { text = title })
            // With no body set, the message TextView gets null text and shows nothing.
            root.addView(TextView(context).apply { text = body?.message })
            root.addView(Button(context).apply {
                text = positiveText
                // The dialog is dismissed before the stored listener runs; that listener receives
                // the button view and may be absent.
                setOnClickListener { dialog.dismiss(); positiveClick?.onClick(it) }
            })
            dialog.setContentView(root)
            // Without showOnBuild the caller gets an unshown dialog and must call show() itself.
            if (showOnBuild) dialog.show()
            return dialog
        }
    }
}
