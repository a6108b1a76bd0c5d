package oH

/** The Rx single-answer type that the API services return for one-shot calls. */
typealias I_2<T> = io.reactivex.Single<T>
