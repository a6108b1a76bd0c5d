package cab.tallano.arch.protocol;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A controller whose view comes from a layout binding: the binding's root is the unit's view,
 * bound to the binding after inflating and unbound when the view is destroyed. This is the form
 * whose units name no type arguments; {@code cab.snapp.arch.protocol.BaseControllerWithBinding}
 * is the typed form.
 */
public abstract class BaseControllerWithBinding
        extends BaseController<BaseInteractor<?, ?>, BasePresenter, View, BaseRouter> {

    public abstract ViewBinding getBinding(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    protected ViewBinding onCreateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return getBinding(inflater, container);
    }
}
