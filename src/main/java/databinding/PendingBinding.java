package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of a Pro screen's pending state; the history keeps a slot for it. */
public final class PendingBinding implements ViewBinding {
    @NonNull private final View rootView;

    private PendingBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
