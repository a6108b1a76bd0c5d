/*
 * Success handler for the about content request. It saves the terms URL on the interactor and
 * shows the server's about text, or the bundled about_content string when the response or its text
 * is null.
 */
package cab.snapp.cab.side.units.about_us;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data_access_layer.network.responses.AboutUsResponse;

import io.reactivex.functions.Consumer;

public final class AboutUsResponseConsumer implements Consumer
{
    public final AboutUsInteractor interactor;

    @Override
    public final void accept(Object response)
    {
        AboutUsResponse aboutUsResponse = (AboutUsResponse) response;
        // Stored before the attachment check, so the terms URL is kept even if the presenter or
        // activity is gone when the answer arrives.
        interactor.termsUrl = aboutUsResponse != null ? aboutUsResponse.getTermsUrl() : null;
        if (interactor.getPresenter() != null && interactor.getActivity() != null) {
            if (aboutUsResponse != null && aboutUsResponse.getAboutContent() != null) {
                interactor.getPresenter().onAboutUsContentReady(aboutUsResponse.getAboutContent());
            } else {
                interactor.getPresenter().onAboutUsContentReady(interactor.getActivity().getString(R.string.about_content));
            }
        }
    }

    public AboutUsResponseConsumer(AboutUsInteractor aboutUsInteractor)
    {
        this.interactor = aboutUsInteractor;
    }
}
