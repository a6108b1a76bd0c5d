// Our stand-in for the androidx view binding runtime, which the registry doesn't serve: the one
// interface that hand-written layout bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
