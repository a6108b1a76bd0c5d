// The disposable container, under the name the newer views import (RxJava 2's).
package reactive

typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
