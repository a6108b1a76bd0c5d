/*
 * Holds the Pro payment result screen's views: a close control, a result block with illustration,
 * title, description and action button, a loading placeholder, and two error stubs. The private
 * constructor resolves them once from the inflated root, and inflate is the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.R;

/** View binding of tallano_pro_view_payment_result.xml (the Pro payment result). */
public final class SnappProPaymentResultBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final View close;
    @NonNull public final View resultView;
    @NonNull public final ImageView illustration;
    @NonNull public final TextView title;
    @NonNull public final TextView description;
    @NonNull public final Button action;
    @NonNull public final ViewBinding layoutProHomeShimmer;
    @NonNull public final ViewStub viewStubServerError;
    @NonNull public final ViewStub viewStubConnectionError;

    private SnappProPaymentResultBinding(@NonNull View rootView) {
        this.rootView = rootView;
        close = rootView.findViewById(R.id.close);
        resultView = rootView.findViewById(R.id.result_view);
        illustration = rootView.findViewById(R.id.illustration);
        title = rootView.findViewById(R.id.title);
        description = rootView.findViewById(R.id.description);
        action = rootView.findViewById(R.id.action);
        // The placeholder is exposed as a ViewBinding: that interface has the single method
        // getRoot, so the lambda returns the view found here, captured once and never looked up
        // again.
        View shimmer = rootView.findViewById(R.id.layout_pro_home_shimmer);
        layoutProHomeShimmer = () -> shimmer;
        // These ViewStubs stay empty until inflated; a stub can be inflated once, after which it
        // leaves the hierarchy and calling inflate on it again throws IllegalStateException.
        viewStubServerError = rootView.findViewById(R.id.view_stub_server_error);
        viewStubConnectionError = rootView.findViewById(R.id.view_stub_connection_error);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SnappProPaymentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tallano_pro_view_payment_result, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new SnappProPaymentResultBinding(root);
    }
}
