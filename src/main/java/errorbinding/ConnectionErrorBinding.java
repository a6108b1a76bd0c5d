/*
 * Wraps an inflated no-connection layout and exposes its retry button. Callers get an instance
 * only through bind, which looks the button up once when it builds the binding and keeps the root
 * for getRoot.
 */
package errorbinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import resources.R;

/** View binding of pro_connection_error.xml (a Pro screen's no-connection state). */
public final class ConnectionErrorBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final Button btnConnectionErrorRetry;

    private ConnectionErrorBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The button is looked up by id under the given root, so bind must receive the layout's
        // own root view.
        btnConnectionErrorRetry = rootView.findViewById(R.id.btn_connection_error_retry);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectionErrorBinding bind(@NonNull View rootView) {
        return new ConnectionErrorBinding(rootView);
    }
}
