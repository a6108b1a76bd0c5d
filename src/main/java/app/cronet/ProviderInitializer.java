/*
 * Starts the task returned for the given context and reports its outcome to a subclass:
 * onInitialized on success, onError with the task's exception otherwise.
 */
package app.cronet;

import android.content.Context;

import j.j.a.f.m.a;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProviderInitializer {
    public abstract void onInitialized();

    public abstract void onError(Exception e);

    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Task installProvider = a.installProvider(context);
        Intrinsics.checkNotNullExpressionValue(installProvider, "installProvider(context)");
        installProvider.addOnCompleteListener(task -> {
            Intrinsics.checkNotNullParameter(task, "task");
            if (task.isSuccessful()) {
                this.onInitialized();
            } else {
                // For a canceled task isSuccessful is false and getException returns null, so
                // onError can receive null.
                this.onError(task.getException());
            }
        });
    }
}
