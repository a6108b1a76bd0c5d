/*
 * Sets up the ride rating screen by giving the base controller a new presenter, an empty router,
 * the interactor class and the view_ride_rating layout.
 */
package cab.tallano.passenger.units.ride_rating;

import app.galdeto.passenger.R;

import app.rating.empty.RideRatingEmptyRouter;
import app.rating.empty.RideRatingInteractor;
import app.rating.empty.RideRatingPresenter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

/**
 * Controller for the ride rating view.
 */
public class RideRatingController extends BaseController {

    @Override
    public BasePresenter buildPresenter() {
        return new RideRatingPresenter();
    }


    @Override
    public BaseRouter buildRouter() {
        return new RideRatingEmptyRouter();
    }

    @Override
    public Class<RideRatingInteractor> getInteractorClass() {
        // The interactor is given as a class object, unlike the presenter and router, which are
        // built here with new.
        return RideRatingInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.view_ride_rating;
    }

    @Override
    public boolean handleBack() {
        // Returns true unconditionally and runs no navigation of its own.
        return true;
    }

}
