package cab.snapp.cab.side.units.about_us;

import cab.snapp.arch.protocol.BasePresenter;

/** Presenter of the about screen: the app's version, the about text once it arrives, back and terms. */
public class AboutUsPresenter extends BasePresenter<AboutUsView, AboutUsInteractor> {

    public void onInitialize(String versionName) {
        if (getView() != null) {
            getView().setVersionName(versionName);
        }
    }

    public void onAboutUsContentReady(String content) {
        if (getView() != null) {
            getView().hideLoading();
            getView().setAboutUsContent(content);
            getView().showAboutUsContainer();
        }
    }

    public void onBackButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().finish();
        }
    }

    public void onTermsClicked() {
        if (getInteractor() != null) {
            getInteractor().openTerms();
        }
    }
}
