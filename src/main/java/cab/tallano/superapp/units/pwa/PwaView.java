/*
 * Hosts a web app in a WebView below a toolbar with home and back icons and a loading widget.
 * After inflation, ButterKnife fills the annotated fields through PwaView_ViewBinding, which also
 * sends icon taps to the presenter given by setPresenter. The presenter then uses the public
 * methods to set the title, show or hide the toolbar, recolour the status bar and keep the WebView
 * clear of a bottom bar.
 */
package cab.tallano.superapp.units.pwa;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import cab.tallano.arch.protocol.BaseView;
import cab.snapp.passenger.activities.super_app.SuperAppActivity;
import cab.snapp.snappdialog.widgets.SnappLoading;

import app.ui.animation.ViewExtensions;
import app.superapp.pwa.PwaPresenter;

public class PwaView extends ConstraintLayout implements BaseView<PwaPresenter> {

    /**
     * Annotated fields are filled by ButterKnife.bind in onFinishInflate and set back to null on
     * unbind; they are null before inflation.
     */
    @BindView(R.id.ic_pwa_home)
    public AppCompatImageView homeImageButton;
    @BindView(R.id.view_pwa_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.view_pwa_toolbar_title_textview)
    public AppCompatTextView toolbarTitleTextView;
    @BindView(R.id.view_pwa_webview)
    public WebView webView;
    @BindView(R.id.view_pwa_progressbar)
    public SnappLoading tallanoLoading;

    /**
     * Read by the binding's click listeners when a tap happens; taps before it is set are ignored.
     */
    public PwaPresenter presenter;

    public PwaView(Context context) {
        super(context);
    }

    public PwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PwaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until the children are inflated, because every required view is
        // looked up by id and a missing one fails.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setPresenter(PwaPresenter presenter) {
        this.presenter = presenter;
    }

    public void updateStatusBarColor() {
        // The colour changes only when the context is the SuperAppActivity itself; any other
        // context, including a wrapper around it, leaves it as is.
        if (getContext() instanceof SuperAppActivity) {
            ((SuperAppActivity) getContext()).updateStatusBarColor(R.color.pale_grey);
        }
    }

    public void setTitle(String title) {
        toolbarTitleTextView.setText(title);
    }

    // true hides the toolbar, false shows it
    public void changeTopBarVisibility(Boolean isVisible) {
        // isVisible is a boxed Boolean, so a null value would throw when it is unboxed here.
        if (isVisible)
            ViewExtensions.gone(toolbar);
        else
            ViewExtensions.visible(toolbar);
    }

    public void setPreventBottomBarOverlap() {

        // Lifts the WebView's bottom edge by the bottom bar height; getDimension returns pixels,
        // and the cast truncates any fraction. The field is changed in place, so the new margin
        // takes effect on the next layout pass.
        if (webView != null && webView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ((LayoutParams) webView.getLayoutParams()).bottomMargin = (int) getResources().getDimension(
                    R.dimen.super_app_bottom_bar_size);
        }
    }
}
