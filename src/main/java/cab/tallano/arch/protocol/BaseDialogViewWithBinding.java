package cab.tallano.arch.protocol;

import android.app.Dialog;

/**
 * A bound unit view that may be shown in a dialog: when its controller runs as a dialog, the view
 * sets that dialog up (size, behaviour) once it is created.
 *
 * @param <P> presenter type.
 * @param <B> binding type.
 */
public interface BaseDialogViewWithBinding<P, B> extends BaseViewWithBinding<P, B> {
    void setupDialog(Dialog dialog, int style);
}
