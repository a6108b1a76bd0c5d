// The reactive stream type, under the name the newer network services import (RxJava 2's).
package reactive

typealias Observable<T> = io.reactivex.Observable<T>
