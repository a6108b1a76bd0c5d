package disposal

/** Subscriptions disposed together (an Rx composite). */
typealias DisposableGroup = io.reactivex.disposables.CompositeDisposable
