package app.deeplink2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.galdeto.passenger.R;

/**
 * Shows the screen-level notice dialogs (no internet, with its Wi-Fi and data-roaming settings
 * buttons; location off; location permission denied) and opens outside links. One location dialog at a time; dismissNoLocationDialog closes it.
 */
public class NoInternetDialog {
    final Context context;
    private AlertDialog locationDialog;
    private AlertDialog noInternetDialog;

    public NoInternetDialog(Context context) {
        this.context = context;
    }

    public void showNoInternetDialog() {
        showNoInternetDialog(null);
    }

    public void showNoInternetDialog(DialogInterface.OnDismissListener onDismissListener) {
        dismissNoInternetDialog();
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet_title)
                .setMessage(R.string.no_internet_description)
                .setPositiveButton(R.string.okay, null)
                .setNegativeButton(R.string.no_internet_settings,
                        (d, which) -> new WifiSettingsClickListener(this).onClick(null))
                .setNeutralButton(R.string.no_internet_roaming_settings,
                        (d, which) -> new RoamingSettingsClickListener(this).onClick(null))
                .create();
        dialog.setOnDismissListener(onDismissListener);
        noInternetDialog = dialog;
        dialog.show();
    }

    public void dismissNoInternetDialog() {
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }
        noInternetDialog = null;
    }

    public void showNoLocationDialog(View.OnClickListener onDismissClickListener, View.OnClickListener onPositiveClickListener) {
        showLocationDialog(R.string.home_no_location_title, R.string.home_no_location_description,
                onDismissClickListener, onPositiveClickListener);
    }

    public void showNoPermissionDialog(View.OnClickListener onDismissClickListener, View.OnClickListener onPositiveClickListener) {
        showLocationDialog(R.string.home_no_location_permission_title, R.string.home_no_location_permission_description,
                onDismissClickListener, onPositiveClickListener);
    }

    /**
     * The first listener answers the dialog's main button (the presenters pass their settings
     * listener there), the second the cancel button; each gets the dialog's content view.
     */
    private void showLocationDialog(int title, int message, View.OnClickListener first, View.OnClickListener second) {
        dismissNoLocationDialog();
        locationDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.no_internet_settings, (dialog, which) -> {
                    if (first != null) first.onClick(locationDialog.getWindow().getDecorView());
                })
                .setNegativeButton(R.string.cab_ride_option_cancel, (dialog, which) -> {
                    if (second != null) second.onClick(locationDialog.getWindow().getDecorView());
                })
                .create();
        locationDialog.show();
    }

    public void dismissNoLocationDialog() {
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
        locationDialog = null;
    }

    /** The permission dialog shares the location dialog's slot, so this closes the same dialog. */
    public void dismissNoPermissionDialog() {
        dismissNoLocationDialog();
    }

    /** Opens the link in an outside app (browser); a null activity or link, or no app for it, does nothing. */
    public static void openExternalLink(Activity activity, String link) {
        if (activity == null || link == null || link.isEmpty()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            CrashReporter.getInstance().logNonfatalException(e);
        }
    }

    /** Shows an area's gates in the picker (by their names) with its divider, growing it to its height. */
    public static void showGatewaySelector(cab.tallano.snappuikit_old.AreaGatewayNumberPicker picker, android.view.View divider,
                                           java.util.List<cab.snapp.passenger.data.models.areagateway.Gate> gates, Integer height) {
        String[] names = new String[gates.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = gates.get(i).getName();
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, names.length - 1));
        picker.setDisplayedValues(names.length > 0 ? names : null);
        picker.setValue(0);
        picker.setVisibility(android.view.View.VISIBLE);
        divider.setVisibility(android.view.View.VISIBLE);
        animateGatewaySelectorHeight(picker, 0, height == null ? 0 : height);
    }

    /** Animates the picker's height; at 0 it is hidden. */
    public static void animateGatewaySelectorHeight(android.view.View picker, Integer from, int to) {
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(from == null ? 0 : from, to);
        animator.addUpdateListener(a -> {
            android.view.ViewGroup.LayoutParams params = picker.getLayoutParams();
            params.height = (Integer) a.getAnimatedValue();
            picker.setLayoutParams(params);
            if (params.height == 0) {
                picker.setVisibility(android.view.View.GONE);
            }
        });
        animator.start();
    }
}
