package helpers

import android.content.Context
import android.graphics.drawable.Drawable
import cab.tallano.snappuikit.dialog.TallanoDialog2

/** The guide of a code method: a dialog with its picture, title and description. */
class GuideDialogHelper {
    fun showGuideDialog(context: Context, title: String, description: String, drawable: Drawable): TallanoDialog2? =
        TallanoDialog2.Builder(context)
            .title(title)
            .description(description)
            .positiveBtnText(app.galdeto.passenger.R.string.okay)
            .cancelable(true)
            .showOnBuild(false)
            .build()
            .also { dialog ->
                dialog.setTitleIcon(drawable)
                dialog.positiveClick().subscribe { dialog.dismiss() }
            }
}
