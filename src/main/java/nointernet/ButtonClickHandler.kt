package nointernet

import io.reactivex.disposables.CompositeDisposable

/**
 * Runs a dialog button's action once: after the first click the dialog's click subscriptions
 * (held by compositeDisposable) are disposed, so a second tap does nothing. index tells the
 * buttons apart (0 positive, 1 negative).
 */
class ButtonClickHandler(
    private val onClick: () -> Unit,
    private val compositeDisposable: CompositeDisposable,
    val index: Int
) {
    fun handle() {
        compositeDisposable.clear()
        onClick()
    }
}
