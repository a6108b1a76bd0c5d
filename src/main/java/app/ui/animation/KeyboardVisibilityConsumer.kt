/*
 * On each consumed signal, estimates whether the soft keyboard is open by comparing the root view
 * height with the window's visible frame, then pushes the result into the shared PublishSubject.
 */
package app.ui.animation

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class KeyboardVisibilityConsumer(private val view: View, private val keyboardObservable: PublishSubject<Boolean>) : Consumer<Unit> {

    /**
     * Calculating keyboard visibility.
     * The keyboard counts as open when more than 100dp of the root view are hidden.
     */
    override fun accept(t: Unit) {
        // Nothing is emitted when the parent is not a ViewGroup.
        if (view.parent is ViewGroup) {
            val rect = Rect()
            (view.parent as ViewGroup).getWindowVisibleDisplayFrame(rect)
            val screenHeight: Int = (view.parent as ViewGroup).rootView.height
            // Example: a 2000 px root with a 1200 px visible frame gives 800 px; at density 2.75
            // that is about 291 dp, so true is emitted.
            val keypadHeight: Int = screenHeight - (rect.bottom - rect.top)
            val heightDp = keypadHeight.toFloat() / view.rootView.resources.displayMetrics.density

            // A value is emitted on every call, even when it has not changed.
            if (heightDp > 100) keyboardObservable.onNext(true)
            else keyboardObservable.onNext(false)
        }
    }

}
