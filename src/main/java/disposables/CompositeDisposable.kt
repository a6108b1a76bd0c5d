// Rx (2) CompositeDisposable, under the name the promotion center uses.
package disposables

typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
