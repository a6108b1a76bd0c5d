package listeners

import android.content.DialogInterface
import android.view.View
import io.reactivex.disposables.CompositeDisposable

/** Ends a dialog's click subscriptions when the dialog is dismissed. view is the one that showed it. */
class DismissListener(
    private val compositeDisposable: CompositeDisposable,
    val view: View
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        compositeDisposable.clear()
    }
}
