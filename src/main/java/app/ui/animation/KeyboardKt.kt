/*
 * Hides or shows the soft keyboard for a view and sets the activity soft-input mode. It also
 * builds a stream from root-view layout passes for keyboard visibility. Both keyboard calls
 * swallow any exception.
 */
@file:JvmName("KeyboardKt")

package app.ui.animation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.jakewharton.rxbinding3.view.globalLayouts
import io.reactivex.Observable

@SuppressLint("WrongConstant")
fun View.hideSoftKeyboard() {
    try {
        val imm: InputMethodManager = this.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    } catch (ignored: Exception) {

    }
}

fun View.showSoftKeyboard() {
    try {
        val imm: InputMethodManager = this.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // The view takes focus first, because showSoftInput acts on the focused view.
        this.requestFocus()
        imm.showSoftInput(this, 0)
    } catch (ignored: Exception) {

    }
}

fun View.setSoftInputMode(mode: Int) {
    // This is a no-op when the view's context is not itself an Activity, such as a wrapped
    // context.
    var activity = this.context
    (activity as? Activity)?.setSoftInputMode(mode)
}

fun View.isSoftKeyboardOpenObservable(): Observable<Boolean>? {
    // The same subject is handed to both KeyboardVisibilityConsumer and KeyboardObservableMapper,
    // linking the layout side effect to the mapped stream.
    val keyboardObservable = io.reactivex.subjects.PublishSubject.create<Boolean>()
    var o: Observable<Boolean>? = null

    this.rootView?.globalLayouts()?.doOnNext(KeyboardVisibilityConsumer(this@isSoftKeyboardOpenObservable, keyboardObservable))?.let {
        o = it.switchMap(KeyboardObservableMapper(keyboardObservable))
    }
    // Null when the view has no root view.
    return o

}

fun Activity.setSoftInputMode(mode: Int) {
    this.window?.setSoftInputMode(mode)
}
