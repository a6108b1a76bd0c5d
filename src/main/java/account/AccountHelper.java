package account;

import io.reactivex.Observable;

/** Tells whether the passenger is signed in, now and on every change. */
public interface AccountHelper {

    boolean isUserAuthorized();

    /** Emits the current state first, then each change. */
    Observable<Boolean> getUserAuthorizationStream();
}
