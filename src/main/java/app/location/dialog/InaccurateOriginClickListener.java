package app.location.dialog;

import android.view.View;

import cab.snapp.cab.units.main.MainView;

/**
 * Closes the inaccurate-origin dialog and hides the origin selector button (View.GONE).
 */
public final class InaccurateOriginClickListener implements View.OnClickListener {
    public final MainView mainView;

    @Override
    public final void onClick(View view) {
        mainView.cancelInaccurateOriginLocationDialog();
        mainView.getOriginSelectorBtn().setVisibility(View.GONE);
    }

    public InaccurateOriginClickListener(MainView mainView) {
        this.mainView = mainView;
    }
}
