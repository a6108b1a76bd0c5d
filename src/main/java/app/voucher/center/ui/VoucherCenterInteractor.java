/*
 * Drives the data of the voucher center screen. On creation it injects its data managers and
 * starts the first voucher fetch; later it fetches again on pull-to-refresh or when a category is
 * picked. Each load goes through loadVouchers, which shows shimmers via the presenter and
 * subscribes VouchersResponseConsumer and ErrorIgnoringConsumer to the fetch, and those consumers
 * then call back into the presenter. Each presenter call made here is guarded by a null check
 * because the presenter may be absent.
 */
package app.voucher.center.ui;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.activities.super_app.SuperAppActivity;

import app.data.managers.HomeContentManager;
import app.superapp.VoucherDataSource;

import core.common.util.manager.analytics.json.JsonParams;
import app.deeplink.ReportManagerHelper;

import shared.json.AnalyticsEvent;

import javax.inject.Inject;

public class VoucherCenterInteractor extends BaseInteractor<VoucherCenterRouter, VoucherCenterPresenter> {
    @Inject
    public VoucherDataSource voucherDataManager;
    @Inject
    public HomeContentManager superAppDataManager;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Injection must come first, because loadVouchers below reads voucherDataManager and the
        // design check reads superAppDataManager.
        BaseApplication.get().getDataManagerComponent().inject(this);
        // Only a SuperAppActivity host is told to handle back itself; any other host is left
        // unchanged.
        if (getActivity() != null && getActivity() instanceof SuperAppActivity)
            ((SuperAppActivity) getActivity()).setShouldHandleBack(true);
        // Passing true makes this first load also show category shimmers.
        loadVouchers(true);

        if (getPresenter() != null && superAppDataManager.isSuperAppNewDesignEnabled()) {
            getPresenter().handleSuperAppNewDesign();
        }
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        if (getPresenter() != null) {
            getPresenter().updateStatusBarColor();
        }
    }

    public void onRefreshVouchersList() {
        if (getPresenter() != null) {
            getPresenter().removeAllVouchersItems();
        }
        loadVouchers(false);
    }

    public void onSelectVoucherCategory(long categoryId, int position) {
        // Tab numbers are one-based: position 0 is reported as "TapOnTab1" and position 2 as
        // "TapOnTab3", nested under "Navbar".
        AnalyticsEvent builtEvent = new JsonParams.JsonBuilder().addKeyValue("TapOnVoucher", "TapOnTab" + (position + 1)).addOuterKeyToCurrentAsValue("Navbar").build();

        // The outer event name depends on the new-design flag: "SuperApp" when it is on,
        // "JekHome2" otherwise.
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(superAppDataManager.isSuperAppNewDesignEnabled() ? "SuperApp" : "JekHome2", builtEvent);

        // The category id is stored on the data source before loadVouchers runs the fetch.
        voucherDataManager.setCategoryId(categoryId);
        if (getPresenter() != null) {
            getPresenter().removeAllVouchersItems();
        }
        loadVouchers(false);
    }

    // Category shimmers are shown only on the first load; voucher shimmers on every load
    public final void loadVouchers(boolean firstLoad) {
        if (getPresenter() != null) {
            if (firstLoad) {
                getPresenter().showVoucherCategoriesShimmers(3);
            }
            getPresenter().showVouchersListShimmers(5);
        }

        // The subscription is tied to the unit through addDisposable. A failed fetch ends the load
        // as an empty result does.
        addDisposable(voucherDataManager.fetchVouchers()
                .subscribe(new VouchersResponseConsumer(this, firstLoad), new ErrorIgnoringConsumer(this, firstLoad)));
    }
}
