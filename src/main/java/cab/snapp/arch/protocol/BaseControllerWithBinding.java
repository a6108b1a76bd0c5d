package cab.snapp.arch.protocol;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A controller whose view comes from a layout binding, naming its unit's parts; the wiring lives
 * in {@link cab.tallano.arch.protocol.BaseController}.
 *
 * @param <I> interactor type.
 * @param <R> router type.
 * @param <P> presenter type.
 * @param <B> binding type.
 */
public abstract class BaseControllerWithBinding<I, R, P, B> extends BaseController<I, P, View, R> {

    public abstract ViewBinding getBinding(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    protected ViewBinding onCreateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return getBinding(inflater, container);
    }
}
