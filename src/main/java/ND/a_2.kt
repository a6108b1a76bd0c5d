package ND

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/** A view's clicks as a stream (the gate picker's confirm button). */
object a_2 {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
