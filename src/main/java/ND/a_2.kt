// Name the project's views use for RxBinding's view clicks.
package ND

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

object a_2 {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
