/*
 * A clickable text span for the welcome screen. On a tap it picks the terms-and-conditions address
 * for the interactor's current locale and asks the welcome router to open it in the web host
 * screen. Each click reads the presenter, interactor and router afresh through the stored view, so
 * a click before any of them is attached does nothing.
 */
package dalvatro;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import app.galdeto.passenger.R;

import cab.tallano.passenger.data_access_layer.network.NetworkModules;
import cab.snapp.passenger.units.welcome.WelcomeView;

import java.util.Objects;

public class TermsClickableSpan extends ClickableSpan {

    public final WelcomeView view;

    public TermsClickableSpan(final WelcomeView view) {
        super();
        this.view = view;
    }

    @Override
    public void onClick(View widget) {
        // A detached presenter, or a presenter with no interactor yet, turns the click into a
        // silent no-op rather than a crash.
        if (view.presenter != null && view.presenter.getInteractor() != null) {
            final WelcomeInteractor interactor = view.presenter.getInteractor();
            if (interactor.getRouter() != null) {
                String termsAndConditionLink;
                // locale 20 is English, any other gets the Arabic page
                if (interactor.getCurrentLocale() == 20) {
                    termsAndConditionLink = NetworkModules.EndPoints.getTermsAndConditionLinkEnglish();
                } else {
                    termsAndConditionLink = NetworkModules.EndPoints.getTermsAndConditionLinkArabic();
                }
                WelcomeRouter router = interactor.getRouter();
                Objects.requireNonNull(router);
                // The destination gets the chosen address under CONTENT_URL_KEY and a true
                // IS_TOP_BAR_HIDDEN flag in one bundle.
                Bundle bundle = new Bundle();
                bundle.putString("CONTENT_URL_KEY", termsAndConditionLink);
                bundle.putBoolean("IS_TOP_BAR_HIDDEN", true);
                router.navigateTo(R.id.action_WelcomeController_to_WebHostController, bundle);
            }
        }
    }
}
