// Our stand-in for the Play services Cronet provider installer (not served by Maven Central). No
// Cronet provider exists here, so installing one always fails and callers stay on OkHttp.
package j.j.a.f.m;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a {

    private a() {
    }

    public static Task<Void> installProvider(Context context) {
        return Tasks.forException(new IllegalStateException("No Cronet provider is available"));
    }
}
