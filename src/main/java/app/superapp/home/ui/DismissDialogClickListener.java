/*
 * Click handler that closes the free ride dialog held by the home view.
 */
package app.superapp.home.ui;

import android.view.View;

import cab.snapp.superapp.units.home.HomeView;

/**
 * Dismisses the free ride dialog of the home view.
 */
public final class DismissDialogClickListener implements View.OnClickListener {

    public final HomeView view;

    public DismissDialogClickListener(HomeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // this.view is the home view, not the clicked view parameter; the null check makes a click
        // do nothing when no dialog exists.
        if (this.view.freeRideDialog != null) {
            this.view.freeRideDialog.dismiss();
        }
    }
}
