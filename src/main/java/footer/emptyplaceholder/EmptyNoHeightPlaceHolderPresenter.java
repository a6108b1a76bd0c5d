package footer.emptyplaceholder;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.units.footer.empty_no_height_place_holder.EmptyNoHeightPlaceHolderView;

/**
 * Presenter of the pre-ride footer's empty placeholder. It's an empty layout.
 */
public class EmptyNoHeightPlaceHolderPresenter extends BasePresenter<EmptyNoHeightPlaceHolderView, Object> {

    /**
     * Creates the presenter of the empty placeholder layout.
     */
    public EmptyNoHeightPlaceHolderPresenter() {
    }
}
