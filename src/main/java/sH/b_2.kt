// Name the project's views use for an Rx (2) composite of subscriptions.
package sH

typealias b_2 = io.reactivex.disposables.CompositeDisposable
