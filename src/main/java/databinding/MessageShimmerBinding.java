/*
 * Wraps an already inflated placeholder view so a parent binding can expose it as a typed field;
 * bind is the only way to create one, and it looks up no children.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of an included loading placeholder (its root only). */
public final class MessageShimmerBinding implements ViewBinding {
    @NonNull private final View rootView;

    private MessageShimmerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageShimmerBinding bind(@NonNull View rootView) {
        return new MessageShimmerBinding(rootView);
    }
}
