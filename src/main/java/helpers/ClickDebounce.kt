package helpers

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/** Passes the first click and drops the ones that follow it within [windowMs]. */
fun <T> Observable<T>.debounceClick(windowMs: Long = 500): Observable<T> =
    throttleFirst(windowMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
