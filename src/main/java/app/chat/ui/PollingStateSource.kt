package app.chat.ui

import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * The chat's connection state by polling, for when real-time events are not trusted: every
 * [periodSeconds] the [probe] request runs; one that answers gives true, one that fails (or no
 * request to make) false. Only changes are emitted.
 */
class PollingStateSource(private val periodSeconds: Long = 15, private val probe: () -> Single<*>?) {

    fun getPollingState(): Observable<Boolean> = Observable.interval(0, periodSeconds, TimeUnit.SECONDS)
        .concatMapSingle { probe()?.map { true }?.onErrorReturnItem(false) ?: Single.just(false) }
        .distinctUntilChanged()
}
