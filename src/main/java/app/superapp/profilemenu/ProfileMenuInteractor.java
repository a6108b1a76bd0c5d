/*
 * Coordinates the profile menu unit. Once the unit is created and an activity exists, it injects
 * its data sources and has the presenter inject its report helper. It then gives the router the
 * over-the-map navigation controller and feeds the presenter the menu layout, the app version name
 * and the cached profile. Presenter clicks come back as calls to routeToProfile, routToSettings,
 * routeToAboutUs, openVouchersTab or closeController, each of which does nothing when its router
 * or activity is missing. Every resume reports a profile-show event through the presenter.
 */
package app.superapp.profilemenu;

import android.app.Activity;
import android.content.pm.PackageManager;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.activities.super_app.SuperAppActivity;
import cab.snapp.passenger.data.cab.profile.CabProfileDataManager;
import cab.snapp.passenger.data.cab.profile.model.ProfileEntity;
import cab.snapp.passenger.data.cab.ride.contract.SuperRideContract;

import app.data.managers.HomeContentManager;
import app.deeplink.CrashReporter;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileMenuInteractor extends BaseInteractor<ProfileMenuRouter, ProfileMenuPresenter> {
    @Inject
    public CabProfileDataManager cabProfileDataManager;
    @Inject
    public HomeContentManager superAppDataManager;
    @Inject
    public SuperRideContract superRideContract;

    /**
     * Each of the three getters returns its injected field or throws
     * UninitializedPropertyAccessException, so the trailing return null is never reached. They
     * work only after onUnitCreated has run the injection with an activity present.
     */
    public final CabProfileDataManager getCabProfileDataManager() {
        CabProfileDataManager cabProfileDataManager = this.cabProfileDataManager;
        if (cabProfileDataManager != null) {
            return cabProfileDataManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cabProfileDataManager");
        return null;
    }

    @Override
    public BaseController<?, ?, ?, ?> getController() {
        return super.getController();
    }

    public final HomeContentManager getSuperAppDataManager() {
        HomeContentManager homeContentManager = this.superAppDataManager;
        if (homeContentManager != null) {
            return homeContentManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superAppDataManager");
        return null;
    }

    public final SuperRideContract getSuperRideContract() {
        SuperRideContract superRideContract = this.superRideContract;
        if (superRideContract != null) {
            return superRideContract;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superRideContract");
        return null;
    }

    /**
     * Chooses between InRide and PreRide in the presenter's analytics events; called before
     * injection, it throws through getSuperRideContract.
     */
    public final boolean isInRide() {
        return getSuperRideContract().hasAnyOnGoingRide();
    }

    /**
     * Closing is delegated to the activity's back press, so the menu leaves the screen through
     * whatever back handling the activity has; with no activity attached, nothing happens.
     */
    public final void closeController() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Closes the menu first. Then, only when the host activity is a SuperAppActivity, it asks that
     * activity for the tab named "TAB_VOUCHER_CENTER", the same name
     * TabPagerAdapter.setCurrentItem maps to the voucher page.
     */
    public final void openVouchersTab() {
        SuperAppActivity superAppActivity;
        closeController();
        Activity activity = getActivity();
        if (activity instanceof SuperAppActivity) {
            superAppActivity = (SuperAppActivity) activity;
        } else {
            superAppActivity = null;
        }
        if (superAppActivity != null) {
            superAppActivity.setTab("TAB_VOUCHER_CENTER");
        }
    }

    /**
     * The three route methods pass straight to the router, using the navigation controller
     * onUnitCreated gave it, and do nothing without a router.
     */
    public final void routeToProfile() {
        ProfileMenuRouter router = getRouter();
        if (router != null) {
            router.routeToProfileUnit();
        }
    }

    public final void routToSettings() {
        ProfileMenuRouter router = getRouter();
        if (router != null) {
            router.routeToSettings();
        }
    }

    public final void routeToAboutUs() {
        ProfileMenuRouter router = getRouter();
        if (router != null) {
            router.routeToAboutUs();
        }
    }

    public final void setCabProfileDataManager(CabProfileDataManager cabProfileDataManager) {
        Intrinsics.checkNotNullParameter(cabProfileDataManager, "<set-?>");
        this.cabProfileDataManager = cabProfileDataManager;
    }

    public final void setSuperAppDataManager(HomeContentManager homeContentManager) {
        Intrinsics.checkNotNullParameter(homeContentManager, "<set-?>");
        this.superAppDataManager = homeContentManager;
    }

    public final void setSuperRideContract(SuperRideContract superRideContract) {
        Intrinsics.checkNotNullParameter(superRideContract, "<set-?>");
        this.superRideContract = superRideContract;
    }

    @Override
    public void onUnitCreated() {
        String versionName;
        super.onUnitCreated();
        if (getActivity() != null) {
            // Injection must come first, because every getter used below throws until these fields
            // are set.
            BaseApplication.get().getDataManagerComponent().inject(this);
            ProfileMenuPresenter presenter = getPresenter();
            if (presenter != null) {
                presenter.init();
            }
            ProfileMenuRouter router = getRouter();
            if (router != null) {
                BaseController controller = getController();
                // The router gets the controller's over-the-map navigation controller, or null
                // when no controller is attached.
                router.setNavigationController(controller == null ? null : controller.getOvertheMapNavigationController());
            }
            ProfileMenuPresenter presenter2 = getPresenter();
            if (presenter2 != null) {
                // The menu list must exist before updateProfileItem below overwrites its first
                // entry. With the voucher center enabled the list has four entries, otherwise
                // three.
                presenter2.initMenuItems(getSuperAppDataManager().isVoucherCenterEnabled());
            }
            ProfileMenuPresenter presenter3 = getPresenter();
            if (presenter3 != null) {
                // A failed package lookup is logged as non-fatal, and the presenter gets an empty
                // version name instead of unit creation stopping.
                try {
                    if (getActivity() != null) {
                        String packageVersionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                        Intrinsics.checkNotNullExpressionValue(packageVersionName, "activity.packageManager.…ckageName, 0).versionName");
                        versionName = packageVersionName;
                    } else {
                        versionName = "";
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    CrashReporter.getInstance().logNonfatalException(e);
                    versionName = "";
                }
                presenter3.setVersionName(versionName);
            }
            // With no cached profile, the first menu entry keeps the empty user item built by
            // initMenuItems.
            ProfileEntity profileNew = getCabProfileDataManager().getProfileNew();
            if (profileNew != null) {
                ProfileMenuPresenter presenter4 = getPresenter();
                if (presenter4 != null) {
                    presenter4.updateProfileItem(profileNew);
                }
            }
        }
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        ProfileMenuPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.reportProfileShow();
        }
    }
}
