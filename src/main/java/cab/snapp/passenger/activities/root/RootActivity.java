package cab.snapp.passenger.activities.root;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.galdeto.passenger.R;
import app.injection.base.PassengerBaseActivity;
import appcomponent.AppComponentFactory;

/**
 * The cab's host activity: its screens open in one navigation area. While shouldHandleBack is
 * set, back goes up that area (and leaves the activity from its first screen); a screen that takes
 * back presses itself clears the flag while it shows.
 */
public class RootActivity extends PassengerBaseActivity {

    private boolean shouldHandleBack = true;

    public void setShouldHandleBack(boolean shouldHandleBack) {
        this.shouldHandleBack = shouldHandleBack;
    }

    /**
     * The main map answered after the cab was opened from the super-app's services. This host
     * shows no loading of its own while it opens, so there is nothing to hide.
     */
    public void hideLoadingForTallanoCabItemClickedFromTallanoServices() {
    }

    /** The link this host was opened with (balycab://open/...) waits in the shared handler for the unit that takes it. */
    @Override
    public void initialize(Bundle savedInstanceState) {
        if (getIntent().getData() != null) {
            AppComponentFactory.INSTANCE.getAppComponent().getDeepLinkHandler().parseDeepLink(getIntent().getData().toString());
        }
    }

    @Override
    public void onBackPressed() {
        if (!shouldHandleBack) {
            super.onBackPressed();
            return;
        }
        NavController navController = getNavigationController();
        if (navController == null || !navController.navigateUp()) {
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_root;
    }

    @Override
    public int getContainerId() {
        return R.id.activity_root_controller_container;
    }
}
