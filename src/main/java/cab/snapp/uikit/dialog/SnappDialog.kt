/*
 * The Builder collects options, and build assembles a vertical layout holding a title (with an
 * optional icon), a positive button and an optional cancel button. Positive clicks reach callers
 * only through positiveClick, as a stream. The dialog is shown immediately only when showOnBuild
 * is set.
 */
package cab.snapp.uikit.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** A dialog with a titled icon, a positive button (its clicks as a stream) and an optional cancel button. */
class SnappDialog private constructor(context: Context) : Dialog(context) {
    /**
     * A PublishSubject delivers a click only to subscribers present at that moment. Earlier clicks
     * are not replayed.
     */
    private val positiveClicks = PublishSubject.create<Unit>()

    /**
     * hide() stops callers from casting the stream back to a subject and emitting into it.
     */
    fun positiveClick(): Observable<Unit> = positiveClicks.hide()

    class Builder(private val context: Context) {
        private var title: String? = null
        // The value -1 means no icon, because build sets an icon only for values above 0.
        private var titleIcon = -1
        private var orientation = 0
        private var positiveText: String? = null
        private var positiveMode = 0
        private var divider = false
        private var cancel = false
        private var showOnBuild = false

        fun title(title: String?) = apply { this.title = title }
        fun titleIcon(icon: Int) = apply { titleIcon = icon }
        fun buttonOrientation(orientation: Int) = apply { this.orientation = orientation }
        fun positiveBtnText(text: String?) = apply { positiveText = text }
        fun positiveBtnMode(mode: Int) = apply { positiveMode = mode }
        fun showDivider(show: Boolean) = apply { divider = show }
        fun showCancel(show: Boolean) = apply { cancel = show }
        fun showOnBuild(show: Boolean) = apply { showOnBuild = show }

        fun build(): SnappDialog {
            val dialog = SnappDialog(context)
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            root.addView(TextView(context).apply {
                text = title
                if (titleIcon > 0) setCompoundDrawablesRelativeWithIntrinsicBounds(titleIcon, 0, 0, 0)
            })
            // A positive click does not dismiss the dialog, so subscribers must close it
            // themselves.
            root.addView(Button(context).apply { text = positiveText; setOnClickListener { dialog.positiveClicks.onNext(Unit) } })
            // The cancel button calls Dialog.cancel, which also dismisses the dialog.
            if (cancel) root.addView(Button(context).apply { setText(android.R.string.cancel); setOnClickListener { dialog.cancel() } })
            dialog.setContentView(root)
            // Without showOnBuild, the caller has to call show() on the returned dialog.
            if (showOnBuild) dialog.show()
            return dialog
        }
    }
}
