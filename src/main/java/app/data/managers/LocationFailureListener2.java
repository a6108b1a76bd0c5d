/*
 * Turns a failed location lookup into a successful emission of a NullLocation tagged "gps", so the
 * Single never errors from here.
 */
package app.data.managers;

import cab.snapp.passenger.data.models.NullLocation;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.SingleEmitter;

public final class LocationFailureListener2
implements OnFailureListener {
    public final SingleEmitter callback;

    public LocationFailureListener2(SingleEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception exception) {
        if (exception instanceof ResolvableApiException) {
            // A resolvable failure keeps its ResolvableApiException inside the NullLocation; any
            // other exception is dropped.
            this.callback.onSuccess(new NullLocation("gps", (ResolvableApiException) exception));
        } else {
            this.callback.onSuccess(new NullLocation("gps"));
        }
    }
}
