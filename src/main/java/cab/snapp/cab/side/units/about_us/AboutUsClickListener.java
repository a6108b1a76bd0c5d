/*
 * Dispatches about screen taps by the index given at construction; 0 delegates to
 * AboutUsBackClickListener, and every other index counts as the terms cell.
 */
package cab.snapp.cab.side.units.about_us;

import android.view.View;


/** The about screen's taps: 0 the toolbar's back, 1 the terms cell. */
public final class AboutUsClickListener implements View.OnClickListener {
    private final AboutUsView aboutUsView;
    private final int which;

    public AboutUsClickListener(AboutUsView aboutUsView, int which) {
        this.aboutUsView = aboutUsView;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            new AboutUsBackClickListener(aboutUsView).onClick(view);
        } else if (aboutUsView.presenter != null) {
            aboutUsView.presenter.onTermsClicked();
        }
    }
}
