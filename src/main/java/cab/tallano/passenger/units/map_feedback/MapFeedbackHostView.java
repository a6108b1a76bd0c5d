/*
 * A constraint layout that hosts a loading indicator and a WebView for the map feedback screen.
 * Both fields are filled through ButterKnife once inflation has finished.
 */
package cab.tallano.passenger.units.map_feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import cab.tallano.arch.protocol.BaseView;
import cab.tallano.snappuikit_old.TallanoLoading;

import pwa.mapfeedback.PwaPresenter;

public class MapFeedbackHostView extends ConstraintLayout implements BaseView<PwaPresenter> {

    /**
     * These fields must stay non-private, because the binding class writes them directly.
     */
    @BindView(R.id.view_map_feedback_host_progressbar)
    public TallanoLoading tallanoLoading;
    @BindView(R.id.view_map_feedback_host_webview)
    public WebView webView;

    public MapFeedbackHostView(Context context) {
        super(context);
    }

    public MapFeedbackHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapFeedbackHostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until inflation is done. Before that, the child views with these ids
        // do not exist yet, and the required-view lookup would throw.
        initViews();
    }

    private void initViews() {
        // Target and source are both this view, so the ids are looked up among its own children.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setPresenter(PwaPresenter presenter) {
    }
}
