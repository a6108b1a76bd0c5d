/*
 * Click handler that passes the service captured when it was built to the home view.
 */
package app.superapp.home.ui;

import android.view.View;

import app.syribex.model.ServicePresentation;

import cab.snapp.superapp.units.home.HomeView;

/**
 * Passes clicks on a service item to the home view.
 */
public final class ServiceItemClickListener implements View.OnClickListener {

    public final HomeView view;
    public final ServicePresentation serviceIcon;

    public ServiceItemClickListener(HomeView view, ServicePresentation serviceIcon) {
        this.view = view;
        this.serviceIcon = serviceIcon;
    }

    @Override
    public final void onClick(View v) {
        // The clicked View is ignored; the service item comes from the constructor, so one
        // listener belongs to one item.
        view.onClickServiceItem(serviceIcon);
    }
}
