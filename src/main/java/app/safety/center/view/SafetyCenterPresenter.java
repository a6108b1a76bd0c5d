/*
 * Sits between the safety center view and its interactor. Availability flags from the interactor
 * become show or hide calls on the view, and view clicks become interactor actions followed by an
 * analytics report. Every step looks up the view or interactor again and silently skips when it is
 * absent, so a detached presenter does nothing. For share trip, the click only opens a
 * confirmation dialog; sharing happens when the dialog's action fires ShareRideClickListener.
 */
package app.safety.center.view;

import android.app.Activity;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.units.safety_center.SafetyCenterView;

import kotlin.jvm.internal.Intrinsics;

public final class SafetyCenterPresenter extends BasePresenter<SafetyCenterView, SafetyCenterInteractor>
{
    public final void hideEducationalContent()
    {
        final SafetyCenterView safetyCenterView = this.getView();
        if (safetyCenterView != null)
        {
            safetyCenterView.hideEducationalContent();
        }
    }

    /**
     * Dials the number from the ems_number resource, then reports the tap; both steps run only
     * with an attached interactor.
     */
    public final void onCallEmsClick(final Activity activity)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
        final SafetyCenterInteractor safetyCenterInteractor = this.getInteractor();
        if (safetyCenterInteractor != null)
        {
            final String string = activity.getString(R.string.ems_number);
            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.ems_number)");
            safetyCenterInteractor.callEms(activity, string);
        }
        final SafetyCenterInteractor safetyCenterInteractor2 = this.getInteractor();
        if (safetyCenterInteractor2 != null)
        {
            safetyCenterInteractor2.reportCallEmsClicked();
        }
    }

    /**
     * Only Boolean true shows emergency calling; false and null both hide it, so a config without
     * the A/B flag keeps the control hidden.
     */
    public final void onCallEmsServiceAvailable(final Boolean b)
    {
        if (Intrinsics.areEqual(b, true))
        {
            final SafetyCenterView safetyCenterView = this.getView();
            if (safetyCenterView != null)
            {
                safetyCenterView.showCallEms();
            }
        }
        else if (Intrinsics.areEqual(b, false))
        {
            final SafetyCenterView safetyCenterView2 = this.getView();
            if (safetyCenterView2 != null)
            {
                safetyCenterView2.hideCallEms();
            }
        }
        else
        {
            final SafetyCenterView safetyCenterView3 = this.getView();
            if (safetyCenterView3 != null)
            {
                safetyCenterView3.hideCallEms();
            }
        }
    }

    /**
     * Navigation runs before reporting, and the report is sent even when navigation finds no
     * router.
     */
    public final void onCallSupportClick()
    {
        final SafetyCenterInteractor safetyCenterInteractor = this.getInteractor();
        if (safetyCenterInteractor != null)
        {
            safetyCenterInteractor.navigateToCallSupport();
        }
        final SafetyCenterInteractor safetyCenterInteractor2 = this.getInteractor();
        if (safetyCenterInteractor2 != null)
        {
            safetyCenterInteractor2.reportCallSupportClicked();
        }
    }

    /**
     * Same rule as onCallEmsServiceAvailable: true shows call support, while false or null hides
     * it.
     */
    public final void onCallSupportServiceAvailability(final Boolean b)
    {
        if (Intrinsics.areEqual(b, true))
        {
            final SafetyCenterView safetyCenterView = this.getView();
            if (safetyCenterView != null)
            {
                safetyCenterView.showCallSupport();
            }
        }
        else if (Intrinsics.areEqual(b, false))
        {
            final SafetyCenterView safetyCenterView2 = this.getView();
            if (safetyCenterView2 != null)
            {
                safetyCenterView2.hideCallSupport();
            }
        }
        else
        {
            final SafetyCenterView safetyCenterView3 = this.getView();
            if (safetyCenterView3 != null)
            {
                safetyCenterView3.hideCallSupport();
            }
        }
    }

    /**
     * The tap is reported even when the interactor returns early because the content URL is
     * missing.
     */
    public final void onEducationalContentClick()
    {
        final SafetyCenterInteractor safetyCenterInteractor = this.getInteractor();
        if (safetyCenterInteractor != null)
        {
            safetyCenterInteractor.navigateToEducationalContent();
        }
        final SafetyCenterInteractor safetyCenterInteractor2 = this.getInteractor();
        if (safetyCenterInteractor2 != null)
        {
            safetyCenterInteractor2.reportEducationalContentClicked();
        }
    }

    /**
     * Leaves the screen through the interactor and router; unlike the other clicks it sends no
     * analytics report.
     */
    public final void onSafetyExitClick()
    {
        final SafetyCenterInteractor safetyCenterInteractor = this.getInteractor();
        if (safetyCenterInteractor != null)
        {
            safetyCenterInteractor.exitSafety();
        }
    }

    /**
     * Opens a dialog built from the ride share string resources, with ShareRideClickListener as
     * its action. The share itself runs only when that action is clicked, while this tap is
     * reported at once.
     */
    public final void onShareTripClick()
    {
        if (this.getView() != null)
        {
            final SafetyCenterView safetyCenterView = this.getView();
            if (safetyCenterView != null)
            {
                safetyCenterView.showShareRideDialog(R.string.ic_font_ride_share, R.string.ride_share_dialog_title,
                        R.string.ride_share_dialog_content, R.string.ride_share_dialog_action_text, new ShareRideClickListener(this));
            }
        }
        final SafetyCenterInteractor safetyCenterInteractor = this.getInteractor();
        if (safetyCenterInteractor != null)
        {
            safetyCenterInteractor.reportShareTripClicked();
        }
    }
}
