/*
 * Drives the about screen. On creation it injects the report manager and data layer, subscribes to
 * the about content request, gives the presenter the app version and logs the screen name. The
 * response consumer stores the terms URL in termsUrl, and openTerms later opens it in a viewer;
 * until the answer arrives, openTerms does nothing. All of this is skipped when no activity is
 * attached at creation.
 */
package cab.snapp.cab.side.units.about_us;

import app.deeplink.ReportManagerHelper;
import app.ui.animation.AndroidUtilsKt;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import javax.inject.Inject;

public class AboutUsInteractor extends BaseInteractor<AboutUsRouter, AboutUsPresenter> {
    @Inject
    public ReportManagerHelper reportManager;
    @Inject
    public TallanoDataLayer tallanoDataLayer;

    /** The page of the terms, once the about answer brought it. */
    String termsUrl;

    public void openTerms() {
        if (getActivity() != null && termsUrl != null) {
            getActivity().startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(termsUrl)));
        }
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        if (getActivity() != null) {
            BaseApplication.get().getDataManagerComponent().inject(this);
            // Injection must run before this line, since tallanoDataLayer and reportManager are
            // null until then.
            addDisposable(this.tallanoDataLayer.getAboutUsContent().subscribe(new AboutUsResponseConsumer(this), new AboutUsErrorConsumer(this)));
            if (getPresenter() != null) {
                getPresenter().onInitialize(AndroidUtilsKt.getVersionNameFromPackageManager(getActivity(), NonfatalExceptionLogger.instance));
            }
            this.reportManager.reportScreenNameToFirebaseAndWE(getActivity(), "About Us Screen");
        }
    }
}
