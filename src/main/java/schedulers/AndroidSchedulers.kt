// The Rx (2) schedulers of Android's main thread, under the name the promotion center uses.
package schedulers

typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
