/*
 * Drives the profile menu list and its analytics. The interactor calls init to inject the report
 * helper, then initMenuItems to build the item list and hand it to the view's adapter. It then
 * calls updateProfileItem to fill the first item from the profile and refresh only that row.
 * Clicks from the view arrive at onMenuItemClick, which routes through the interactor and reports
 * a tap event whose outer key depends on whether a ride is ongoing. onCloseClicked only asks the
 * interactor to close.
 */
package app.superapp.profilemenu;

import cab.snapp.arch.protocol.BasePresenter;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data.cab.profile.model.ProfileEntity;
import cab.tallano.passenger.data.models.NumericBadge;
import cab.tallano.superapp.units.profile_menu.ProfileMenuView;

import app.menu.item.MenuItem2;
import app.menu.item.ProfileMenuType;
import app.menu.item.SimpleProfileMenu;
import app.menu.item.UserProfileMenu;
import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.JsonParams.JsonBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileMenuPresenter extends BasePresenter<ProfileMenuView, ProfileMenuInteractor> {
    public static final ProfileMenuPresenterCompanion Companion = new ProfileMenuPresenterCompanion((DefaultConstructorMarker) null);
    @Inject
    public ReportManagerHelper reportManagerHelper;

    public static final class ProfileMenuPresenterCompanion {
        public /* synthetic */ ProfileMenuPresenterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private ProfileMenuPresenterCompanion() {
        }
    }

    /**
     * Shared with the view's adapter through setupAdapter. updateProfileItem replaces index 0,
     * which initMenuItems fills with the user item; before initMenuItems runs, the list is empty
     * and that replacement throws IndexOutOfBoundsException.
     */
    public List<MenuItem2> menuItems = new ArrayList<>();

    /**
     * Throws UninitializedPropertyAccessException until init has injected the helper, so any
     * report sent before init fails.
     */
    public final ReportManagerHelper getReportManagerHelper() {
        ReportManagerHelper reportManagerHelper = this.reportManagerHelper;
        if (reportManagerHelper != null) {
            return reportManagerHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reportManagerHelper");
        return null;
    }

    public final void setReportManagerHelper(ReportManagerHelper reportManagerHelper) {
        Intrinsics.checkNotNullParameter(reportManagerHelper, "<set-?>");
        this.reportManagerHelper = reportManagerHelper;
    }

    /**
     * The two layouts differ only by the vouchers entry, which sits second when the voucher center
     * is enabled. The list is replaced rather than appended to, so repeated calls never duplicate
     * items, and the new list is handed to the view each time.
     */
    public final void initMenuItems(boolean voucherCenterEnabled) {
        List<MenuItem2> list;
        if (voucherCenterEnabled) {
            list = CollectionsKt.mutableListOf(new UserProfileMenu((String) null, (String) null, (NumericBadge) null, UserProfileMenu.VIEW_TYPE), new SimpleProfileMenu(ProfileMenuType.VOUCHERS, null, SimpleProfileMenu.VIEW_TYPE), new SimpleProfileMenu(ProfileMenuType.SETTINGS, null, SimpleProfileMenu.VIEW_TYPE), new SimpleProfileMenu(ProfileMenuType.ABOUT, null, SimpleProfileMenu.VIEW_TYPE));
        } else {
            list = CollectionsKt.mutableListOf(new UserProfileMenu((String) null, (String) null, (NumericBadge) null, UserProfileMenu.VIEW_TYPE), new SimpleProfileMenu(ProfileMenuType.SETTINGS, null, SimpleProfileMenu.VIEW_TYPE), new SimpleProfileMenu(ProfileMenuType.ABOUT, null, SimpleProfileMenu.VIEW_TYPE));
        }
        this.menuItems = list;
        ProfileMenuView profileMenuView = getView();
        if (profileMenuView != null) {
            profileMenuView.setupAdapter(this.menuItems);
        }
    }

    /**
     * A click is checked against both item kinds in turn; an item of neither kind does nothing.
     */
    public final void onMenuItemClick(MenuItem2 menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem instanceof UserProfileMenu) {
            ProfileMenuInteractor profileMenuInteractor = getInteractor();
            if (profileMenuInteractor != null) {
                profileMenuInteractor.routeToProfile();
            }
            reportTapEvent("ChoicePersonal information");
        }
        if (menuItem instanceof SimpleProfileMenu) {
            // Branches on the menu type's declaration position: 0 opens the vouchers tab, 1 opens
            // settings and 2 opens about, while higher positions are ignored. Reordering the enum
            // constants would change which action runs.
            int ordinal = ((SimpleProfileMenu) menuItem).getMenuType().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        ProfileMenuInteractor profileMenuInteractor2 = getInteractor();
                        if (profileMenuInteractor2 != null) {
                            profileMenuInteractor2.routeToAboutUs();
                        }
                        reportTapEvent("ChoiceCompany info");
                    }
                } else {
                    ProfileMenuInteractor profileMenuInteractor3 = getInteractor();
                    if (profileMenuInteractor3 != null) {
                        profileMenuInteractor3.routToSettings();
                    }
                    reportTapEvent("ChoiceSetting");
                }
            } else {
                ProfileMenuInteractor profileMenuInteractor4 = getInteractor();
                if (profileMenuInteractor4 != null) {
                    profileMenuInteractor4.openVouchersTab();
                }
                reportTapEvent("ChoiceVouchers and rewards");
            }
        }
    }

    public final void onCloseClicked() {
        ProfileMenuInteractor profileMenuInteractor = getInteractor();
        if (profileMenuInteractor != null) {
            profileMenuInteractor.closeController();
        }
    }

    /**
     * Must run before any report, since it fills reportManagerHelper from the app component.
     */
    public final void init() {
        BaseApplication.get().getAppComponent().inject(this);
    }

    public final void updateProfileItem(ProfileEntity profileEntity) {
        Intrinsics.checkNotNullParameter(profileEntity, "it");
        String phoneNumber = null;
        // The badge is dropped only when emailVerified is exactly 1; any other value, such as 0,
        // shows a NumericBadge with count 0.
        NumericBadge numericBadge = profileEntity.getEmailVerified() == 1 ? null : new NumericBadge(0);
        String cellphone = profileEntity.getCellphone();
        if (cellphone != null) {
            StringBuilder sb = new StringBuilder();
            // Keeps the last ten characters and prefixes "0", so "+981234567890" becomes
            // "01234567890". A null cellphone leaves the number null, and a cellphone shorter than
            // ten characters makes substring throw StringIndexOutOfBoundsException.
            String substring = cellphone.substring(cellphone.length() - 10);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            sb.append("0");
            sb.append(substring);
            phoneNumber = sb.toString();
        }
        // Replaces the first item with a new object rather than changing it, then refreshes only
        // row 0 in the adapter.
        this.menuItems.set(0, new UserProfileMenu(profileEntity.getFullname(), phoneNumber, numericBadge, UserProfileMenu.VIEW_TYPE));
        ProfileMenuView profileMenuView = getView();
        if (profileMenuView != null) {
            profileMenuView.updateAdapterItem(0);
        }
    }

    public final void reportProfileShow() {
        reportTapEvent("Show");
    }

    /**
     * Each event carries the action under the "TapOnUserprofile" key and is sent under the
     * "SuperApp" name. The ride state is read at send time: an ongoing ride gives "InRide", and
     * anything else, including a missing interactor, gives "PreRide".
     */
    public final void reportTapEvent(String action) {
        JsonBuilder jsonBuilder = new JsonBuilder().addKeyValue("TapOnUserprofile", action);
        ProfileMenuInteractor profileMenuInteractor = getInteractor();
        shared.json.AnalyticsEvent event = jsonBuilder.addOuterKeyToCurrentAsValue(profileMenuInteractor != null && profileMenuInteractor.isInRide() ? "InRide" : "PreRide").build();
        ReportManagerHelper reportManagerHelper = getReportManagerHelper();
        reportManagerHelper.sendNestedEventViaAppmetrica("SuperApp", event);
    }

    /**
     * Without a view, the version name is dropped.
     */
    public final void setVersionName(String versionName) {
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        ProfileMenuView profileMenuView = getView();
        if (profileMenuView != null) {
            profileMenuView.setVersionName(versionName);
        }
    }
}
