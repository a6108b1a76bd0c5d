/*
 * Web view client that sends each link navigation to the interactor. It shows the loading
 * indicator when a page starts and hides it when the page finishes.
 */
package app.unit.webhost;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebHostViewClient extends WebViewClient {

    public final WebHostPresenter presenter;

    public WebHostViewClient(WebHostPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Whenever the interactor, the URL or the view is missing, this returns false and WebView
        // loads the URL itself.
        return presenter.getInteractor() != null && url != null && view != null && presenter.getInteractor().
                handleOnUrlClick(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The null check skips page callbacks that arrive while the presenter has no view.
        if (presenter.getView() != null) {
            presenter.getView().showLoading();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
        }
    }
}
