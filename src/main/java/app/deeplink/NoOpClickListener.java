package app.deeplink;

import android.view.View;

/**
 * A listener implementation that does nothing when user clicks on it.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Holds no state, so this one instance can be shared by every caller.
     */
    public static final NoOpClickListener NO_OP = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // No-op. ignores click events
    }
}
