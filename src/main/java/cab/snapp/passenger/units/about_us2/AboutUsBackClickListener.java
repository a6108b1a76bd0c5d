package cab.snapp.passenger.units.about_us2;

import android.view.View;

import cab.snapp.cab.side.units.about_us.AboutUsView;

public final class AboutUsBackClickListener implements View.OnClickListener {
    public final AboutUsView aboutUsView;

    @Override
    public final void onClick(View view) {
        // The presenter is read at click time, so it must be set before the first click.
        this.aboutUsView.presenter.onBackButtonClicked();
    }

    public AboutUsBackClickListener(AboutUsView aboutUsView) {
        this.aboutUsView = aboutUsView;
    }
}
