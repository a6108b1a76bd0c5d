/*
 * Chrome client for the web host that sends new-window requests to an external viewer and answers
 * page geolocation prompts. Location is granted only to an origin whose scheme, host and port
 * equal those of the interactor's contentUrl. The grant is never retained.
 */
package app.unit.webhost;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebHostChromeClient extends WebChromeClient {

    private final WebHostPresenter presenter;

    public WebHostChromeClient(WebHostPresenter presenter) {
        super();
        this.presenter = presenter;
    }


    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Instead of opening a new window, hand the touched link to an external activity.
        WebView.HitTestResult result = view.getHitTestResult();
        String data = result.getExtra();
        // Without hit-test data no intent is sent and no window is created.
        if (data == null) {
            return false;
        }
        Context context = view.getContext();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        context.startActivity(browserIntent);
        // Returning false tells WebView that no new window was created, so resultMsg is never
        // sent.
        return false;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        // The final false makes the answer apply to this request only instead of being remembered.
        callback.invoke(origin, isContentOrigin(origin), false);
    }

    private boolean isContentOrigin(String origin) {
        if (origin == null || presenter == null || presenter.getInteractor() == null) {
            return false;
        }
        String contentUrl = presenter.getInteractor().contentUrl;
        if (contentUrl == null) {
            return false;
        }
        Uri content = Uri.parse(contentUrl);
        Uri requesting = Uri.parse(origin);
        // Example: a content URL with scheme https, host h and no port (getPort is -1) matches an
        // https origin on h with no port. It does not match the same host over http or on port
        // 8443.
        return content.getScheme() != null && content.getHost() != null
                && content.getScheme().equalsIgnoreCase(requesting.getScheme())
                && content.getHost().equalsIgnoreCase(requesting.getHost())
                && content.getPort() == requesting.getPort();
    }
}
