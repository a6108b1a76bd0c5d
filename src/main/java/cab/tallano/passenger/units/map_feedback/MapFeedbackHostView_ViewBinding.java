/*
 * Holds the ButterKnife binding for the map feedback host view. The constructor finds the loading
 * indicator and the WebView by id under a source view and writes them into the target's fields.
 * Unbind clears those fields and allows only one successful call.
 */
package cab.tallano.passenger.units.map_feedback;

import android.view.View;
import android.webkit.WebView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cab.tallano.snappuikit_old.TallanoLoading;

public class MapFeedbackHostView_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private MapFeedbackHostView target;

    public MapFeedbackHostView_ViewBinding(MapFeedbackHostView target) {
        // The single-argument form uses the target itself as the view to search.
        this(target, target);
    }

    public MapFeedbackHostView_ViewBinding(MapFeedbackHostView target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type. The quoted text names the
        // field in that error.
        target.tallanoLoading = Utils.findRequiredViewAsType(source, R.id.view_map_feedback_host_progressbar, "field 'tallanoLoading'", TallanoLoading.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.view_map_feedback_host_webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        MapFeedbackHostView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tallanoLoading = null;
        target.webView = null;
    }
}
