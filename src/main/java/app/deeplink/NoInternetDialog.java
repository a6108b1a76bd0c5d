package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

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
    private AlertDialog loadingDialog;
    private AlertDialog errorDialog;

    public NoInternetDialog(Context context) {
        this.context = context;
    }

    /** A dialog with a spinner that the user can't close; hideLoadingDialog closes it. */
    public void showLoadingDialog() {
        hideLoadingDialog();
        loadingDialog = new AlertDialog.Builder(context).setView(new android.widget.ProgressBar(context)).setCancelable(false).create();
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog = null;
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
                new NoLocationDialogOkListener(this, onDismissClickListener), new NoLocationDismissClickListener(this, onPositiveClickListener));
    }

    public void showNoPermissionDialog(View.OnClickListener onDismissClickListener, View.OnClickListener onPositiveClickListener) {
        showLocationDialog(R.string.home_no_location_permission_title, R.string.home_no_location_permission_description,
                new NoPermissionClickListener(this, onDismissClickListener), new NoPermissionDismissClickListener(this, onPositiveClickListener));
    }

    /**
     * The first listener answers the dialog's main button (the presenters pass their settings
     * listener there), the second the cancel button; each gets the dialog's content view. The
     * callers wrap them in the listeners that also close the dialog.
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

    /** Gives every text under the group the app's font (the bottom bar's labels come in the platform's). */
    public static void forceChangeChildrenTypeface(Context context, ViewGroup group) {
        Typeface typeface = ResourcesCompat.getFont(context, R.font.cairo_regular);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                forceChangeChildrenTypeface(context, (ViewGroup) child);
            }
        }
    }

    /** Long presses on the bottom bar's items show no tooltip. */
    public static void disableBottomNavigationTooltip(BottomNavigationView navigationView) {
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            View item = navigationView.findViewById(navigationView.getMenu().getItem(i).getItemId());
            if (item != null) {
                item.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
            }
        }
    }

    /** Shows the message in a dialog with an OK button. */
    public void showErrorDialog(String message) {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        errorDialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.okay, null)
                .create();
        errorDialog.show();
    }

    /** Fills a gate picker with the gates' names, opens it to the given height and shows its divider. */
    public static void showGatewaySelector(android.widget.NumberPicker picker, View divider, java.util.List<?> gates, int height) {
        String[] names = new String[gates.size()];
        for (int i = 0; i < names.length; i++) {
            Object gate = gates.get(i);
            names[i] = gate instanceof cab.snapp.passenger.data.models.areagateway.Gate
                    ? ((cab.snapp.passenger.data.models.areagateway.Gate) gate).getName() : String.valueOf(gate);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, names.length - 1));
        picker.setDisplayedValues(names.length == 0 ? null : names);
        picker.setWrapSelectorWheel(false);
        picker.setVisibility(View.VISIBLE);
        if (divider != null) {
            divider.setVisibility(View.VISIBLE);
        }
        animateGatewaySelectorHeight(picker, picker.getLayoutParams() == null ? 0 : Math.max(0, picker.getLayoutParams().height), height);
    }

    /** Animates the gate picker's height; at 0 it is gone. */
    public static void animateGatewaySelectorHeight(android.widget.NumberPicker picker, int from, int to) {
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(from, to);
        animator.setDuration(200);
        animator.addUpdateListener(new HeightAnimationListener(picker));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                picker.setVisibility(to == 0 ? View.GONE : View.VISIBLE);
            }
        });
        animator.start();
    }

    /** Puts the drawable at the text's start: the left in a left-to-right layout, the right otherwise. */
    public static void setDrawableAccordingToDirection(android.widget.TextView textView, android.graphics.drawable.Drawable drawable) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    /** The first run of digits (any script) in the text, or "" when it holds none. */
    public static String extractNumber(String text) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\p{Nd}+").matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /** The text with the first occurrence of part in the given colour and typeface. */
    public static android.text.Spannable changeColorAndFont(String text, String part, int color, Typeface typeface) {
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        int start = part.isEmpty() ? -1 : text.indexOf(part);
        if (start >= 0) {
            int end = start + part.length();
            spannable.setSpan(new android.text.style.ForegroundColorSpan(color), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (typeface != null) {
                spannable.setSpan(new android.text.style.TypefaceSpan(typeface), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
