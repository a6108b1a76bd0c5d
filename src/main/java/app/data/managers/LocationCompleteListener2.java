package app.data.managers;

import android.location.Location;

import cab.snapp.passenger.data.models.NullLocation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.SingleEmitter;

/**
 * Completes a location Single with success in both cases. It emits the real location when the task
 * succeeded with a result, and a NullLocation tagged "gps" otherwise.
 */
public final class LocationCompleteListener2
implements OnCompleteListener {
    public final SingleEmitter callback;

    public LocationCompleteListener2(SingleEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task locationTask) {
        // A successful task with a null result still takes the NullLocation branch.
        if (locationTask.isSuccessful() && locationTask.getResult() != null) {
            this.callback.onSuccess((Location) locationTask.getResult());
        } else {
            this.callback.onSuccess(new NullLocation("gps"));
        }
    }
}
