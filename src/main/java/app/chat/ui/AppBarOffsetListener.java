/*
 * Forwards how far the app bar has collapsed to the chat view, together with whether the current
 * user is a driver.
 */
package app.chat.ui;

import com.google.android.material.appbar.AppBarLayout;

import app.event.user.UserRole;
import cab.snapp.cheetah_module.chat.ui.ChatView2;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ChatView2 view;
    public final RideChatManager chat;

    public AppBarOffsetListener(ChatView2 chatView2, RideChatManager rideChatManager) {
        this.view = chatView2;
        this.chat = rideChatManager;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is 0 when the bar is fully expanded and falls to minus the total scroll range
        // when it is collapsed, so the absolute ratio maps into 0..1. For example, -150 over a
        // range of 300 gives 0.5.
        view.updateToolbarBasedOnOffset(Math.abs((float) offset / appBarLayout.getTotalScrollRange()), chat.getCurrentUserType() == UserRole.DRIVER);
    }
}
