package cab.tallano.arch.protocol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A controller whose view comes from a layout binding: the binding's root is the unit's view,
 * bound to the binding after inflating and unbound when the view is destroyed.
 *
 * @param <I> interactor type.
 * @param <R> router type.
 * @param <P> presenter type.
 * @param <B> binding type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseControllerWithBinding<I, R, P, B> extends BaseController<I, P, View, R> {

    public abstract ViewBinding getBinding(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ViewBinding binding = getBinding(inflater, container);
        View root = binding.getRoot();
        if (root instanceof BaseViewWithBinding) {
            ((BaseViewWithBinding) root).bind(binding);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view = getView();
        if (view instanceof BaseViewWithBinding) {
            ((BaseViewWithBinding) view).unBind();
        }
    }
}
