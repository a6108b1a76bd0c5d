/*
 * Binds a ReferralView's fields to child views found by id in a source view and attaches two
 * debounced click handlers, and unbind reverses both. The constructor must run first; unbind
 * clears the target's fields and listeners and throws if called again. The share handler pulls the
 * text, base URI and code from the interactor's config and sends them as one string through an
 * ACTION_SEND intent, then reports the click when a phone is on file. The code-container handler
 * forwards the click to the presenter.
 */
package cab.tallano.passenger.units.referral;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.snappuikit.TallanoButton;

import app.deeplink.ReportManagerHelper;
import app.referral.ui.ReferralInteractor;
import app.referral.ui.ReferralListener;

import support.util.text.strings.StringConcatHelper;

/**
 * View binding class of {@link ReferralView}.
 * <p>
 * This class simply provide binding views in ReferralView with ButterKnife library.
 *
 */

public class ReferralView_ViewBinding implements Unbinder {
    /**
     * Target object for {@link ReferralView}.
     */
    private ReferralView target;

    /**
     * Constructor of {@link ReferralView_ViewBinding}.
     *
     * @param target The target {@link ReferralView} object.
     */
    public ReferralView_ViewBinding(ReferralView target) {
        // The target doubles as the root searched for child ids, which compiles only because
        // ReferralView is itself a View.
        this(target, target);
    }

    /**
     * Constructor of {@link ReferralView_ViewBinding}.
     *
     * @param target The target {@link ReferralView} object.
     * @param source The source View of target {@link ReferralView}.
     */
    public ReferralView_ViewBinding(final ReferralView target, final View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted string names the field in that error.
        target.introTextView = Utils.findRequiredViewAsType(source, R.id.view_referral_referral_intro_text_view, "field 'introTextView'", TextView.class);
        target.codeTextView = Utils.findRequiredViewAsType(source, R.id.view_referral_code_text_view, "field 'codeTextView'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.view_referral_loading_progress_bar, "field 'progressBar'", ProgressBar.class);
        AppCompatImageView imageView = Utils.findRequiredViewAsType(source, R.id.view_referral_image_view, "field 'imageView'", AppCompatImageView.class);
        target.divider = Utils.findRequiredView(source, R.id.view_referral_divider, "field 'divider'");
        // One lookup serves both the field and the click handler, so its description names both;
        // the raw view is kept so unbind can remove the listener.
        View view = Utils.findRequiredView(source, R.id.view_referral_share_button,
                "field 'shareButton' and method 'onShareButtonClicked'");
        target.shareButton = Utils.castView(view,
                R.id.view_referral_share_button, "field 'shareButton'", TallanoButton.class);
        shareButtonView = view;
        // The debouncing listener lets rapid repeated taps trigger doClick only once, so one burst
        // of taps opens one share sheet.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The presenter is read at click time, not bind time, so one attached after
                // binding is still used; a null presenter or interactor makes the tap do nothing.
                BasePresenter presenter = target.presenter;
                if (presenter != null && presenter.getInteractor() != null) {
                    // The cast requires the interactor to be a ReferralInteractor; any other type
                    // throws ClassCastException here.
                    ReferralInteractor interactor = (ReferralInteractor) presenter.getInteractor();
                    // Share the referral text, link and code through the system share sheet
                    if (interactor.getActivity() != null && interactor.configDataManager.getConfig() != null
                            && interactor.configDataManager.getConfig().getReferralShareableText() != null
                            && interactor.configDataManager.getConfig().getReferralBaseUri() != null
                            && interactor.configDataManager.getConfig().getProfileResponse() != null
                            && interactor.configDataManager.getConfig().getProfileResponse().getReferralCode() != null) {
                        // The guard above null-checks every piece, so a missing config, text, URI,
                        // profile or code skips sharing but still reaches the reporting step.
                        String shareText = StringConcatHelper.concat(interactor.configDataManager.getConfig().getReferralShareableText(),
                                interactor.configDataManager.getConfig().getReferralBaseUri(),
                                interactor.configDataManager.getConfig().getProfileResponse().getReferralCode());
                        // If all three parts are empty the joined string is empty and no intent is
                        // sent.
                        if (!shareText.isEmpty()) {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", shareText);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            interactor.getActivity().startActivity(intent);
                        }
                    }
                    // Reporting does not depend on whether a share happened, only on a user phone
                    // being on file.
                    if (interactor.reportManagerHelper.hasUserPhoneProvided()) {
                        ReportManagerHelper reportManagerHelper = interactor.reportManagerHelper;
                        reportManagerHelper.sendUserAttributesViaAdjust(ReportManagerHelper.AdjustAttribute.REFERRAL_ITEM_CLICK,
                                reportManagerHelper.getUserCellPhone());
                    }
                }
            }
        });

        codeContainerView = Utils.findRequiredView(source, R.id.view_referral_code_container,
                "method 'onReferalContainerClicked'");
        codeContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The same presenter field is read here as a ReferralListener, so its declared
                // type must satisfy both this and BasePresenter.
                ReferralListener presenter = target.presenter;
                if (presenter != null) {
                    presenter.onReferalCodeClicked();
                }
            }
        });
    }

    /**
     * The view of share button that must be binded.
     */
    private View shareButtonView;

    /**
     * The view of referral code container that must be binded.
     */
    private View codeContainerView;

    /**
     * {@inheritDoc}
     */
    @Override
    public void unbind() {
        ReferralView target = this.target;
        // Because the field is nulled below, a second unbind lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.introTextView = null;
        target.codeTextView = null;
        target.progressBar = null;
        target.divider = null;
        target.shareButton = null;

        // Removing the listeners drops the anonymous classes that capture the target, so the views
        // no longer hold it.
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;

        codeContainerView.setOnClickListener(null);
        codeContainerView = null;
    }
}
