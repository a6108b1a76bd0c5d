/*
 * Click handler that forwards a tap to the profile menu view's presenter, which asks the
 * interactor to close the menu; while the view has no presenter attached, the tap is ignored.
 */
package app.superapp.profilemenu;

import android.view.View;

import cab.tallano.superapp.units.profile_menu.ProfileMenuView;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileMenuCancelListener implements View.OnClickListener {
    public final ProfileMenuView view;

    @Override
    public final void onClick(View clickedView) {
        int i = ProfileMenuView.defaultState;
        Intrinsics.checkNotNullParameter(view, "this$0");
        ProfileMenuPresenter presenter = view.presenter;
        if (presenter != null) {
            presenter.onCloseClicked();
        }
    }

    public ProfileMenuCancelListener(ProfileMenuView profileMenuView) {
        this.view = profileMenuView;
    }
}
