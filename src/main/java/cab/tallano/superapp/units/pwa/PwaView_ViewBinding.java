/*
 * Fills PwaView's annotated fields with views found by id under the source view and puts debounced
 * click listeners on the home and back icons, which forward to the target's presenter. The
 * one-argument constructor uses the view itself as the source. unbind undoes all of this: it
 * clears the target reference, nulls the bound fields and removes both listeners. A second call to
 * unbind throws IllegalStateException.
 */
package cab.tallano.superapp.units.pwa;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.snapp.snappdialog.widgets.SnappLoading;

import app.superapp.pwa.PwaPresenter;

public class PwaView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it to detect a repeated call.
     */
    private PwaView target;

    /**
     * Kept so unbind can detach the listeners: the first is the home icon, the second the back
     * icon.
     */
    private View view7f0a03dd;
    private View view7f0a03dc;

    @UiThread
    public PwaView_ViewBinding(PwaView target) {
        this(target, target);
    }

    @UiThread
    public PwaView_ViewBinding(final PwaView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the field named in its message if the id is missing or
        // the view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.view_pwa_toolbar, "field 'toolbar'", Toolbar.class);
        target.tallanoLoading = Utils.findRequiredViewAsType(source, R.id.view_pwa_progressbar, "field 'tallanoLoading'", SnappLoading.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.view_pwa_webview, "field 'webView'", WebView.class);
        target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.view_pwa_toolbar_title_textview, "field 'toolbarTitleTextView'", AppCompatTextView.class);
        // The home icon is looked up once and used both as the field value and as the click
        // target, so it is cast in a separate step.
        view = Utils.findRequiredView(source, R.id.ic_pwa_home, "field 'homeImageButton' and method 'onHomeButton'");
        target.homeImageButton = Utils.castView(view, R.id.ic_pwa_home, "field 'homeImageButton'", AppCompatImageView.class);
        view7f0a03dd = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap sends one
        // event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A null presenter turns the tap into a no-op instead of a crash.
                PwaPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.onHomeButtonClicked();
                }
            }
        });

        // The back icon has no field; it is looked up only to attach its listener.
        view = Utils.findRequiredView(source, R.id.ic_pwa_back, "method 'onBackButton'");
        view7f0a03dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                PwaPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.onBackButtonClicked();
                }
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PwaView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call hits the check above.
        this.target = null;

        target.toolbar = null;
        target.tallanoLoading = null;
        target.webView = null;
        target.toolbarTitleTextView = null;
        target.homeImageButton = null;

        // Removing the listeners stops the icons from holding a reference to the unbound target.
        view7f0a03dd.setOnClickListener(null);
        view7f0a03dd = null;
        view7f0a03dc.setOnClickListener(null);
        view7f0a03dc = null;
    }
}
