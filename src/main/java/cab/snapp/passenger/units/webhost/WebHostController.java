package cab.snapp.passenger.units.webhost;

import app.galdeto.passenger.R;
import app.unit.webhost.WebHostInteractor;
import app.unit.webhost.WebHostPresenter;
import app.unit.webhost.WebHostRouter;
import cab.snapp.arch.protocol.BaseController;

/**
 * Wires the web host unit: a page of the given CONTENT_URL_KEY in a WebView, over the cab's
 * screens (terms, safety centre and inbox links open it).
 */
public class WebHostController extends BaseController<WebHostInteractor, WebHostPresenter, WebHostView, WebHostRouter> {

    @Override
    public int getLayout() {
        return R.layout.view_web_host;
    }

    @Override
    public Class<WebHostInteractor> getInteractorClass() {
        return WebHostInteractor.class;
    }

    @Override
    public WebHostRouter buildRouter() {
        return new WebHostRouter();
    }

    @Override
    public WebHostPresenter buildPresenter() {
        return new WebHostPresenter();
    }
}
