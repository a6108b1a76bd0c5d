/*
 * A ConstraintLayout that, once inflated, looks up its loading indicator, WebView and top bar by
 * id and gives the top bar a back button whose taps go to the presenter. The presenter is attached
 * separately through setPresenter and may still be null when a tap arrives. Showing and hiding the
 * loading indicator are not done directly: each is queued on the view as a runnable.
 */
package cab.snapp.passenger.units.webhost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.galdeto.passenger.R;
import app.ui.handlers.ToolbarHolder;
import app.unit.webhost.LoadingGoneRunnable;
import app.unit.webhost.LoadingVisibleRunnable;
import app.unit.webhost.WebHostPresenter;
import cab.tallano.arch.protocol.BaseView;
import cab.tallano.snappuikit_old.TallanoLoading;

/**
 * The web host's view: a top bar with a back button, a WebView and a loading indicator over it,
 * found by id in the inflated layout.
 */
public class WebHostView extends ConstraintLayout implements BaseView<WebHostPresenter> {
    public WebHostPresenter presenter;
    public TallanoLoading tallanoLoading;
    public WebView webView;
    public View topBar;

    public WebHostView(Context context) {
        super(context);
    }

    public WebHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebHostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tallanoLoading = findViewById(R.id.view_web_host_loading);
        webView = findViewById(R.id.view_web_host_webview);
        topBar = findViewById(R.id.view_web_host_top_bar);
        new ToolbarHolder(this).setBackButton(R.drawable.ic_header_back, v -> {
            // The presenter can be attached after inflation, so a back tap that comes before
            // setPresenter is dropped instead of failing.
            if (presenter != null) presenter.onBackClicked();
        });
    }

    @Override
    public void setPresenter(WebHostPresenter presenter) {
        this.presenter = presenter;
    }

    public void showLoading() {
        // The change is posted to the view's message queue, so it runs later on the UI thread and
        // not inside the caller's call.
        post(new LoadingVisibleRunnable(this));
    }

    public void hideLoading() {
        post(new LoadingGoneRunnable(this));
    }
}
