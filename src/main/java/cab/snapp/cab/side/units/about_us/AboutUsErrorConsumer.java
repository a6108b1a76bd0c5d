/*
 * Error handler for the about content request. Whatever the error, it shows the about text bundled
 * in the app's resources in place of server content, provided the presenter and activity are still
 * attached.
 */
package cab.snapp.cab.side.units.about_us;

import app.galdeto.passenger.R;

import io.reactivex.functions.Consumer;

public final class AboutUsErrorConsumer implements Consumer
{
    public final AboutUsInteractor interactor;

    @Override
    public final void accept(Object error)
    {
        Throwable throwable = (Throwable) error;
        if (interactor.getPresenter() != null && interactor.getActivity() != null)
        {
            interactor.getPresenter().onAboutUsContentReady(interactor.getActivity().getString(R.string.about_content));
        }
    }

    public AboutUsErrorConsumer(AboutUsInteractor aboutUsInteractor)
    {
        this.interactor = aboutUsInteractor;
    }
}
