/*
 * Drives an empty over-the-map unit that watches app config and can block the screen with a
 * new-version dialog. onUnitCreated injects the config manager, subscribes to config updates and
 * announces itself on a private channel. Each config emission then flows through onConfigReceived.
 * When IUDFU accepts the response, onConfigReceived shows the back layout and builds the dialog;
 * otherwise it hides the layout. Both the download button and any dismissal of the dialog end the
 * activity.
 */
package app.unit.overthemapempty;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data_access_layer.core.PrivateChannel;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;
import cab.snapp.passenger.helpers.IUD;

import app.core.passenger.data.ConfigDataManager;
import app.deeplink.CrashReporter;
import app.location.dialog.LocationDialogInteractor;
import shared.app.dialogs.AppDialog;
import shared.core.dialog.content.types.TextDialogContent;

import javax.inject.Inject;

public class OverTheMapEmptyInteractor extends BaseInteractor<OverTheMapEmptyRouter, OverTheMapEmptyPresenter> {

    @Inject
    public ConfigDataManager configDataManager;
    /**
     * Holds the most recently built new-version dialog; each accepted config emission replaces it
     * with a new one.
     */
    public AppDialog dialog;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // With no activity the unit neither injects nor subscribes, so configDataManager stays
        // null and no config is observed.
        if (getActivity() == null) {
            return;
        }

        // Injection has to happen before the subscription below, which reads configDataManager.
        BaseApplication.get().getDataManagerComponent().inject(this);

        // Registered through addDisposable so the subscription's lifetime follows the interactor's
        // disposables.
        addDisposable(configDataManager.getConfigObservable().subscribe(new OverTheMapConfigConsumer(this)));
        // Emits true on the channel whose id LocationDialogInteractor supplies, signalling that
        // this unit has started.
        PrivateChannel.getInstance().emitToPrivateChannel(LocationDialogInteractor.getOverTheMapEmptyStartedPrivateChannelId(), true);
    }

    void onConfigReceived(ConfigResponse response) {
        // The dialog path needs both an attached activity and IUDFU returning true for this
        // response; every other case falls through to hiding the back layout.
        if (getActivity() != null && new IUD().IUDFU(response)) {
            if (getController() != null && getController().getView() != null) {
                RelativeLayout overthemapBackLayout = getController().getView().findViewById(R.id.over_the_map_back_layout);
                overthemapBackLayout.setVisibility(View.VISIBLE);
            }
            dialog = new AppDialog.DialogBuilder(getActivity())
                    .setIcon(R.drawable.ic_baly_logo_blue)
                    .setTheme(1)
                    .setDialogTitle(R.string.new_version)
                    .setDialogViewType(new TextDialogContent.DialogContentBuilder()
                            .setMessage(getActivity().getString(R.string.new_version_available_no_support_anymore))
                            .build())
                    .setPositiveButton(R.string.download_new_version, new DownloadClickListener(this, response))
                    .showOnBuild(true)
                    .build();
            // Any dismissal, not just the button, reaches onNewVersionDialogDismissed and finishes
            // the activity.
            dialog.setOnDismissListener(new InteractorDismissListener(this));
        } else {
            if (getController() != null && getController().getView() != null) {
                RelativeLayout overthemapBackLayout = getController().getView().findViewById(R.id.over_the_map_back_layout);
                overthemapBackLayout.setVisibility(View.GONE);
            }
        }
    }

    void onDownloadNewVersionClicked(ConfigResponse response, View view) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = response.getAppData().getUpdateUri();
            intent.setData(Uri.parse(url));
            getActivity().startActivity(intent);
            // The activity is finished right after the update URI is handed off, so this screen
            // does not stay open behind it.
            getActivity().finish();
        } catch (Exception e) {
            // A missing app data object, a null URI, no handler activity or no attached activity
            // all land here and are reported as non-fatal instead of crashing.
            CrashReporter.getInstance().logNonfatalException(e);
        }
    }

    void onNewVersionDialogDismissed(DialogInterface dialogInterface) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
