package app.superapp.pwa;

import android.content.Context;

/**
 * The object the PWA page sees as "bridge" (added by PwaPresenter.onInitialize). The app's code
 * calls no member of it; it holds the screen's context for the page's calls.
 */
public class PwaBridge {
    private final Context context;

    public PwaBridge(Context context) {
        this.context = context;
    }
}
