package oH

/** The Rx stream type that the API services return. */
typealias z_2<T> = io.reactivex.Observable<T>
