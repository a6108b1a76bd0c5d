/*
 * Builds a plain-text ride share message from the current ride held by TallanoRideDataManager and
 * hands it to another app through a SEND intent. shareRide reads ride information, ride id and
 * driver info, returns early if the activity is gone or any piece is missing, then assembles the
 * localized lines. The intent is started for a result under PICK_SHARE_INTENT_REQUEST_CODE, with a
 * chooser as fallback.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import app.galdeto.passenger.R;
import app.data.managers.TallanoRideDataManager;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data.models.DriverInfo;
import cab.snapp.passenger.data.models.RideInformation;

import javax.inject.Inject;

public final class RideShareHelper {
    public static final Companion Companion = new Companion();
    /**
     * Request code under which the share result returns to the calling activity's
     * onActivityResult.
     */
    public static final int PICK_SHARE_INTENT_REQUEST_CODE = 1005;
    public final TallanoRideDataManager tallanoRideDataManager;
    public final KeyValueStore sharedPreferencesManager;

    public static final class Companion {
        private Companion() {
        }
    }

    @Inject
    public RideShareHelper(TallanoRideDataManager tallanoRideDataManager, KeyValueStore sharedPreferencesManager) {
        this.tallanoRideDataManager = tallanoRideDataManager;
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    public final KeyValueStore getSharedPreferencesManager() {
        return this.sharedPreferencesManager;
    }

    public final TallanoRideDataManager getTallanoRideDataManager() {
        return this.tallanoRideDataManager;
    }

    public final void shareRide(final Activity activity) {
        // A null or finishing activity cannot start the share, so nothing happens.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String messageToShare;
        // Each of the three lookups yields null when the data manager is absent, which leads to
        // skipping the share below.
        RideInformation rideInfo = tallanoRideDataManager == null ? null : tallanoRideDataManager.getRideInformation();
        String rideId = tallanoRideDataManager == null ? null : tallanoRideDataManager.getRideId();
        DriverInfo driverInfo = tallanoRideDataManager == null ? null : tallanoRideDataManager.getDriverInfo();
        if (!(rideInfo == null || rideId == null || driverInfo == null)) {
            // The manager's ride id is only null-checked; the message uses the id stored in the
            // ride information. A missing field leaves the message empty, which skips the intent.
            if (rideInfo.getRideId() == null || rideInfo.getStartTime() == null || rideInfo.getShareUrl() == null || driverInfo.getName() == null) {
                messageToShare = "";
            } else {
                String stringBuilder;
                final String boardedTime = rideInfo.getStartTime();
                String rideNumber = rideInfo.getRideId();
                String rideShareLink = rideInfo.getShareUrl();
                String driverName = driverInfo.getName();
                // Service type 5 uses the box share message.
                boolean isBoxService = tallanoRideDataManager != null && tallanoRideDataManager.getServiceType() == 5;
                if (isBoxService) {
                    stringBuilder = activity.getString(R.string.ride_share_message_box) + "\n";
                } else {
                    stringBuilder = activity.getString(R.string.ride_share_message) + "\n";
                }
                // Layout, e.g. start time 08:30, driver D, ride R7: header, then "boarded-label
                // 08:30", "driver-label D", "ride-id-label R7", the details label and the share
                // link, each on its own line, ending with a blank line.
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(stringBuilder);
                stringBuilder2.append(activity.getString(R.string.ride_share_boarded_time));
                stringBuilder2.append(' ');
                stringBuilder2.append(boardedTime);
                stringBuilder2.append('\n');
                stringBuilder2.append(activity.getString(R.string.ride_share_driver_name));
                stringBuilder2.append(' ');
                stringBuilder2.append(driverName);
                stringBuilder2.append('\n');
                stringBuilder2.append(activity.getString(R.string.ride_share_ride_id));
                stringBuilder2.append(' ');
                stringBuilder2.append((Object) rideNumber);
                stringBuilder2.append('\n');
                stringBuilder2.append(activity.getString(R.string.ride_share_details));
                stringBuilder2.append('\n');
                stringBuilder2.append(rideShareLink);
                stringBuilder2.append("\n\n");
                messageToShare = stringBuilder2.toString();
            }
            if (!messageToShare.equalsIgnoreCase("")) {
                final Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.TEXT", messageToShare);
                // No task flags, so the share outcome is delivered back to this activity.
                sendIntent.setFlags(0);
                try {
                    // No chooser first: the SEND intent goes straight out so the result comes back
                    // with request code 1005.
                    activity.startActivityForResult(sendIntent, PICK_SHARE_INTENT_REQUEST_CODE);
                } catch (SecurityException e) {
                    // On a SecurityException the failure is reported as non-fatal and the share is
                    // retried through a system chooser started without a result; a missing
                    // send_with string resource ends the attempt quietly.
                    CrashReporter.getInstance().logNonfatalException(e);
                    try {
                        activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.send_with)));
                    } catch (Resources.NotFoundException notFoundException) {
                    }
                }
            }
        }
    }
}
