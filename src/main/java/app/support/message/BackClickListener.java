/*
 * Forwards a back click to the support message view's presenter, and reads the presenter from the
 * view on each click, so one set later is still used.
 */
package app.support.message;

import android.view.View;

import app.galdeto.supportMessage.impl.SupportMessageView;

public final class BackClickListener implements View.OnClickListener {
    public final SupportMessageView view;

    public BackClickListener(SupportMessageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (null != this.view.presenter) {
            this.view.presenter.onBackClicked();
        }
    }
}
