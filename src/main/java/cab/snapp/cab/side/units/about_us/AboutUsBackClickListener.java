/*
 * Sends a tap on the about screen's back button straight to the view's presenter. The presenter is
 * dereferenced directly, so it must be set before the first tap.
 */
package cab.snapp.cab.side.units.about_us;

import android.view.View;


public final class AboutUsBackClickListener implements View.OnClickListener {
    public final AboutUsView aboutUsView;

    @Override
    public final void onClick(View view) {
        this.aboutUsView.presenter.onBackButtonClicked();
    }

    public AboutUsBackClickListener(AboutUsView aboutUsView) {
        this.aboutUsView = aboutUsView;
    }
}
