/*
 * View helpers: a throttled click stream delivered on the main thread, and a loader that parses a
 * drawable XML resource and keeps it only when it is a StateListDrawable.
 */
package app.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.annotation.DrawableRes
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

fun View.debouncedClicks(duration: Long = 250): Observable<Unit> {
    // throttleFirst passes the first click and drops others within the window: clicks at 0, 100
    // and 300 ms emit at 0 and 300.
    return this.clicks()
        .throttleFirst(duration, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread()) }

/**
 * Method to load XML Drawable in StateListDrawable.
 */
fun Context.getDrawableStateList(@DrawableRes resId: Int): StateListDrawable? {
    // Returns null when resources are null, when parsing throws, or when the drawable is another
    // type; the parser is closed in every case.
    val parser = resources?.getXml(resId) ?: return null
    try {
        val drawable = Drawable.createFromXml(resources, parser, theme)
        return if (drawable is StateListDrawable) drawable else null
    } catch (e: Exception) {
    } finally {
        parser.close()
    }
    return null
}
