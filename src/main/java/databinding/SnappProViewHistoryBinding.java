/*
 * Binds the Pro purchase history screen: a toolbar, the list, a loading placeholder, and three
 * ViewStubs for server error, connection error and an empty result. The constructor looks each
 * view up once. The placeholder is exposed through a lambda ViewBinding whose getRoot returns the
 * captured view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cab.tallano.snappuikit.toolbar.TallanoToolbar;
import resources.R;

/** View binding of tallano_pro_view_history.xml (the Pro purchase history). */
public final class SnappProViewHistoryBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TallanoToolbar toolbarTallanoProHome;
    @NonNull public final RecyclerView recyclerViewHome;
    @NonNull public final ViewBinding layoutProFaqShimmer;
    @NonNull public final ViewStub viewStubServerError;
    @NonNull public final ViewStub viewStubConnectionError;
    @NonNull public final ViewStub viewStubEmpty;

    private SnappProViewHistoryBinding(@NonNull View rootView) {
        this.rootView = rootView;
        toolbarTallanoProHome = rootView.findViewById(R.id.toolbar_tallano_pro_home);
        recyclerViewHome = rootView.findViewById(R.id.recycler_view_home);
        // The id looked up is layout_pro_faq_shimmer, so the history layout must contain a view
        // with that exact id for the placeholder to resolve.
        View shimmer = rootView.findViewById(R.id.layout_pro_faq_shimmer);
        layoutProFaqShimmer = () -> shimmer;
        viewStubServerError = rootView.findViewById(R.id.view_stub_server_error);
        viewStubConnectionError = rootView.findViewById(R.id.view_stub_connection_error);
        // Like the error stubs, the empty-state stub inflates its content on demand and only once;
        // after that the stub is gone from the tree.
        viewStubEmpty = rootView.findViewById(R.id.view_stub_empty);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SnappProViewHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tallano_pro_view_history, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new SnappProViewHistoryBinding(root);
    }
}
