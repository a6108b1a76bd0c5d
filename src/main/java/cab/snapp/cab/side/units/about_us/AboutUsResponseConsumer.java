package cab.snapp.cab.side.units.about_us;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data_access_layer.network.responses.AboutUsResponse;

import io.reactivex.functions.Consumer;

/**
 * Success path of the About Us content request, paired with AboutUsErrorConsumer in
 * AboutUsInteractor.
 */
public final class AboutUsResponseConsumer implements Consumer
{
    public final AboutUsInteractor interactor;

    @Override
    public final void accept(Object response)
    {
        AboutUsInteractor aboutUsInteractor = this.interactor;
        AboutUsResponse aboutUsResponse = (AboutUsResponse) response;
        aboutUsInteractor.termsUrl = aboutUsResponse != null ? aboutUsResponse.getTermsUrl() : null;
        if (aboutUsInteractor.getPresenter() != null && aboutUsInteractor.getActivity() != null) {
            // A null response or a null aboutContent falls back to the bundled about_content
            // string, the same as the error path.
            if (aboutUsResponse != null && aboutUsResponse.getAboutContent() != null) {
                aboutUsInteractor.getPresenter().onAboutUsContentReady(aboutUsResponse.getAboutContent());
            } else {
                aboutUsInteractor.getPresenter().onAboutUsContentReady(aboutUsInteractor.getActivity().getString(R.string.about_content));
            }
        }
    }

    public AboutUsResponseConsumer(AboutUsInteractor aboutUsInteractor)
    {
        this.interactor = aboutUsInteractor;
    }
}
