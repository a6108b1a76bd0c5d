/*
 * Looks up the illustration, title, subtitle and retry button of a server-error view that the
 * caller already holds. bind is the only way in and wraps that view without inflating anything.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import resources.R;

/** View binding of pro_server_error.xml (a Pro screen's server-error state). */
public final class ServerErrorBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView ivServerErrorIllus;
    @NonNull public final TextView tvServerErrorTitle;
    @NonNull public final TextView tvServerErrorSubtitle;
    @NonNull public final Button btnServerErrorRetry;

    private ServerErrorBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ivServerErrorIllus = rootView.findViewById(R.id.iv_server_error_illus);
        tvServerErrorTitle = rootView.findViewById(R.id.tv_server_error_title);
        tvServerErrorSubtitle = rootView.findViewById(R.id.tv_server_error_subtitle);
        btnServerErrorRetry = rootView.findViewById(R.id.btn_server_error_retry);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ServerErrorBinding bind(@NonNull View rootView) {
        return new ServerErrorBinding(rootView);
    }
}
