/*
 * Loads a javascript: URL into the feedback web view on the view's thread after the page asks for
 * its tokens.
 */
package pwa.mapfeedback;

import android.net.Uri;

import cab.tallano.passenger.units.map_feedback.MapFeedbackHostView;

public final class LoadUrlRunnable implements Runnable {
    public final PwaPresenter presenter;
    public final String script;

    public LoadUrlRunnable(PwaPresenter presenter, String script) {
        this.presenter = presenter;
        this.script = script;
    }

    @Override
    public final void run() {
        MapFeedbackHostView view = presenter.getView();
        if (view == null || presenter.getInteractor() == null) {
            return;
        }
        // The script runs only while the current page shares an origin with the content URL, so
        // tokens never reach a page that has navigated elsewhere.
        if (sameOrigin(view.webView.getUrl(), presenter.getInteractor().contentUrl)) {
            view.webView.loadUrl(script);
        }
    }

    /**
     * Origins match on scheme and host, compared case-insensitively, plus an equal port; a null
     * input, or a first URL without scheme or host, gives false. A missing port reads as -1, so a
     * URL without a port never matches one with an explicit 443.
     */
    static boolean sameOrigin(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        Uri a = Uri.parse(first);
        Uri b = Uri.parse(second);
        return a.getScheme() != null && a.getHost() != null
                && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }
}
