/*
 * Runs the logic behind the promotions screen, which shows vouchers and rewards. On creation it
 * injects its data managers, gives the presenter its initial data and an optional deep-link
 * target, and wires the router's navigation controller. After that the presenter drives it. It
 * requests voucher lists and unseen badge counts through the voucher manager, clears those counts,
 * and stores a copied code in the ride data manager. It also turns each modal, tab and copy action
 * into an analytics event carrying a small Bundle. Every data and reporting method reads the
 * injected fields, so they depend on onUnitCreated having run with an activity attached.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import android.os.Bundle;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.tallano.passenger.data.models.VoucherPlatformCopiedCode;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.snapp.passenger.data_access_layer.network.responses.GeneralVoucherResponse;
import cab.tallano.passenger.units.voucher_platform.VoucherPlatformView;

import app.deeplink.ReportManagerHelper;
import app.core.passenger.data.ConfigDataManager;
import app.data.managers.TallanoRideDataManager;
import app.data.managers.VoucherManager;

import javax.inject.Inject;

/**
 * The generic arguments bind this interactor to the router and presenter that getRouter and
 * getPresenter return. The creation and request paths check both for null before using them.
 */
public class PromotionsInteractor extends BaseInteractor<VoucherPlatformRouter, VoucherPlatformPresenter> {


    public static final String REWARD_PAGE = "reward_page";
    public static final String VOUCHER_PAGE = "voucher_page";
    /**
     * Argument key read in onUnitCreated. Its string value, if present, is passed to the presenter
     * as the deep link to open.
     */
    public static final String OPEN_PAGE_WITH_DEEP_LINK = "open_page_with_deep_link";
    /**
     * Whatever this holds when onUnitCreated runs, null included, is what the presenter receives.
     * Nothing in this class assigns it.
     */
    public GeneralVoucherResponse generalVoucherResponse;

    /**
     * Both clear methods only delegate to the voucher manager, so they rely on injection having
     * already happened.
     */
    public void clearUnseenRewardCount() {
        voucherDataManager.clearRewardCount();
    }

    public void clearUnseenVoucherCount() {
        voucherDataManager.clearVoucherCount();
    }

    /**
     * Leaves through the activity's back handling, so the screen closes exactly as a back press
     * would. With no activity attached it does nothing.
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Subscribes to the voucher manager's subject, so badge counts follow each emission. Values go
     * to a VoucherBadgeConsumer holding this interactor, errors go to
     * IgnoreErrorConsumer.INSTANCE, and the subscription is registered with addDisposable. Each
     * call adds another subscription.
     */
    public void getUnseenVoucherAndRewardNum() {
        addDisposable(voucherDataManager.getVoucherSubject().subscribe(new VoucherBadgeConsumer(this), IgnoreErrorConsumer.INSTANCE));
    }

    public void onCompoundMoreInfoClicked() {
        final Bundle eventData = new Bundle();
        eventData.putString(ReportManagerHelper.AnalyticsEvent.VOUCHER_TYPE, ReportManagerHelper.AnalyticsEvent.DIFFERENT_VALUE_BASED);
        reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.COMPOUND_VOUCHER_DVB_MORE_DETAILS, eventData);
    }

    public void onDiscountMoreInfoClicked() {
        final Bundle eventData = new Bundle();
        eventData.putString(ReportManagerHelper.AnalyticsEvent.VOUCHER_TYPE, ReportManagerHelper.AnalyticsEvent.DIRECT_DISCOUNT);
        reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.DIRECT_DISCOUNT_MORE_INFO_DETAILS, eventData);
    }

    /**
     * isReward only chooses the event name, REWARD_MORE_DETAILS or TARGET_MORE_DETAILS. The Bundle
     * gets the same voucher-type entry in both branches.
     */
    public void onRewardMoreInfoClicked(final boolean isReward) {
        final Bundle eventData = new Bundle();
        if (isReward) {
            eventData.putString(ReportManagerHelper.AnalyticsEvent.VOUCHER_TYPE, ReportManagerHelper.AnalyticsEvent.TARGET_BASED);
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.REWARD_MORE_DETAILS, eventData);
        } else {
            eventData.putString(ReportManagerHelper.AnalyticsEvent.VOUCHER_TYPE, ReportManagerHelper.AnalyticsEvent.TARGET_BASED);
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.TARGET_MORE_DETAILS, eventData);
        }
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Without an activity the whole setup is skipped, injection included. The injected fields
        // are then not filled by this method.
        if (getActivity() == null) {
            return;
        }

        // Injection must precede the presenter call below, which reads configDataManager, and any
        // later report or data call.
        BaseApplication.get().getDataManagerComponent().inject(this);

        if (getPresenter() != null) {
            // Missing arguments or a missing key both give a null deep link, which is passed on as
            // null.
            final String deeplink = getArguments() != null ? getArguments().getString(OPEN_PAGE_WITH_DEEP_LINK) : null;
            getPresenter().onInitialize(generalVoucherResponse, configDataManager.hasUserAnyKindOfRewardVoucher(), deeplink);
        }

        // Navigation is wired only when both a controller and a router exist; otherwise the router
        // gets no navigation controller here.
        if (getController() != null && getRouter() != null) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }

        // Runs on every creation, so a recreated unit reports the screen name again.
        reportManagerHelper.reportScreenNameToFirebaseAndWE(getActivity(), "Promotions Screen");
    }

    /**
     * The reportCancel methods differ from the reportClose methods only in the Bundle key. They
     * use SCREEN_SWIPE where those use CROSS, with the voucher kind as the value and DISMISS as
     * the event in both.
     */
    public void reportCancelCompoundModalToFirebase() {
        final Bundle eventData = new Bundle();
        eventData.putString(ReportManagerHelper.AnalyticsEvent.SCREEN_SWIPE, ReportManagerHelper.AnalyticsEvent.DIFFERENT_VALUE_BASED);
        reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.DISMISS, eventData);
    }

    public void reportCancelDiscountModalToFirebase() {
        final Bundle eventData = new Bundle();
        eventData.putString(ReportManagerHelper.AnalyticsEvent.SCREEN_SWIPE, ReportManagerHelper.AnalyticsEvent.DIRECT_DISCOUNT);
        reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.DISMISS, eventData);
    }

    /**
     * isReward picks REWARD_TIME or TARGET_TIME as the swipe value. The event name is DISMISS
     * either way.
     */
    public void reportCancelRewardModalToFirebase(final boolean isReward) {
        final Bundle eventData = new Bundle();
        if (isReward) {
            eventData.putString(ReportManagerHelper.AnalyticsEvent.SCREEN_SWIPE, ReportManagerHelper.AnalyticsEvent.REWARD_TIME);
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.DISMISS, eventData);
        } else {
            eventData.putString(ReportManagerHelper.AnalyticsEvent.SCREEN_SWIPE, ReportManagerHelper.AnalyticsEvent.TARGET_TIME);
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.DISMISS, eventData);
        }
    }

    public void reportCancelVoucherModalToFirebase() {
        final Bundle eventData = new Bundle();
        eventData.putString(ReportManagerHelper.AnalyticsEvent.SCREEN_SWIPE, ReportManagerHelper.AnalyticsEvent.RIDE_VOUCHER);
        reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.DISMISS, eventData);
    }

    /**
     * Only the voucher-page index reports VOUCHER_TAB. Any other index, including values outside
     * the pager's range, reports REWARD_TAB. The Bundle stays empty.
     */
    public void reportChangeVoucherPlatformSelectedTabToFirebase(int selectedTab) {
        final Bundle eventData = new Bundle();
        if (selectedTab == VoucherPlatformView.VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE) {
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.VOUCHER_TAB, eventData);
        } else {
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.REWARD_TAB, eventData);
        }
    }

    public void reportCloseCompoundModalToFirebase() {
        final Bundle eventData = new Bundle();
        eventData.putString(ReportManagerHelper.AnalyticsEvent.CROSS, ReportManagerHelper.AnalyticsEvent.DIFFERENT_VALUE_BASED);
        reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.DISMISS, eventData);
    }

    public void reportCloseDiscountModalToFirebase() {
        final Bundle eventData = new Bundle();
        eventData.putString(ReportManagerHelper.AnalyticsEvent.CROSS, ReportManagerHelper.AnalyticsEvent.DIRECT_DISCOUNT);
        reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.DISMISS, eventData);
    }

    public void reportCloseRewardModalToFirebase(final boolean isReward) {
        final Bundle eventData = new Bundle();
        if (isReward) {
            eventData.putString(ReportManagerHelper.AnalyticsEvent.CROSS, ReportManagerHelper.AnalyticsEvent.REWARD_TIME);
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.DISMISS, eventData);
        } else {
            eventData.putString(ReportManagerHelper.AnalyticsEvent.CROSS, ReportManagerHelper.AnalyticsEvent.TARGET_TIME);
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.DISMISS, eventData);
        }
    }

    public void reportCloseVoucherModalToFirebase() {
        final Bundle eventData = new Bundle();
        eventData.putString(ReportManagerHelper.AnalyticsEvent.CROSS, ReportManagerHelper.AnalyticsEvent.RIDE_VOUCHER);
        reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.DISMISS, eventData);
    }

    public void reportCopyCodeInRewardModalToFirebase() {
        final Bundle eventData = new Bundle();
        eventData.putString(ReportManagerHelper.AnalyticsEvent.VOUCHER_TYPE, ReportManagerHelper.AnalyticsEvent.TARGET_BASED);
        reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.COPY_CODE_MORE_DETAILS, eventData);
    }

    /**
     * Counted as a DISMISS event, with the GOTE_IT key and TARGET_TIME as its value, rather than
     * as a copy or a show.
     */
    public void reportRewardModalGotItBtnTappedToFirebase() {
        final Bundle eventData = new Bundle();
        eventData.putString(ReportManagerHelper.AnalyticsEvent.GOTE_IT, ReportManagerHelper.AnalyticsEvent.TARGET_TIME);
        reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.DISMISS, eventData);
    }

    /**
     * Reports that a modal was opened, using an empty Bundle. isReward selects
     * REWARD_TIME_MORE_DETAIL_MODAL or TARGET_TIME_MORE_DETAIL_MODAL.
     */
    public void reportShowRewardModalToFirebase(final boolean isReward) {
        final Bundle eventData = new Bundle();
        if (isReward) {
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.REWARD_TIME_MORE_DETAIL_MODAL, eventData);
        } else {
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.TARGET_TIME_MORE_DETAIL_MODAL, eventData);
        }
    }

    public void reportShowVoucherModalToFirebase() {
        final Bundle eventData = new Bundle();
        reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.MORE_DETAIL_MODAL, eventData);
    }

    /**
     * Each code type gets its own event name and voucher-type value. For example, DISCOUNT_CODE
     * reports COPY_DIRECT_DISCOUNT_CODE with DIRECT_DISCOUNT. A null type, or any type not listed,
     * matches no branch and reports nothing.
     */
    public void reportVoucherPlatformCopyCodeToFirebase(VoucherPlatformCopiedCode.VoucherPlatformCodeType codeType) {
        if (codeType == VoucherPlatformCopiedCode.VoucherPlatformCodeType.REWARD_CODE) {
            final Bundle eventData = new Bundle();
            eventData.putString(ReportManagerHelper.AnalyticsEvent.VOUCHER_TYPE, ReportManagerHelper.AnalyticsEvent.TARGET_BASED);
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.COPY_REWARD_CODE, eventData);
        } else if (codeType == VoucherPlatformCopiedCode.VoucherPlatformCodeType.VOUCHER_CODE) {
            final Bundle eventData = new Bundle();
            eventData.putString(ReportManagerHelper.AnalyticsEvent.VOUCHER_TYPE, ReportManagerHelper.AnalyticsEvent.RIDE_VOUCHER);
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.COPY_VOUCHER_CODE, eventData);
        } else if (codeType == VoucherPlatformCopiedCode.VoucherPlatformCodeType.DISCOUNT_CODE) {
            final Bundle eventData = new Bundle();
            eventData.putString(ReportManagerHelper.AnalyticsEvent.VOUCHER_TYPE, ReportManagerHelper.AnalyticsEvent.DIRECT_DISCOUNT);
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.COPY_DIRECT_DISCOUNT_CODE, eventData);
        } else if (codeType == VoucherPlatformCopiedCode.VoucherPlatformCodeType.COMPOUND_CODE) {
            final Bundle eventData = new Bundle();
            eventData.putString(ReportManagerHelper.AnalyticsEvent.VOUCHER_TYPE, ReportManagerHelper.AnalyticsEvent.DIFFERENT_VALUE_BASED);
            reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.COPY_COMPOUND_VOUCHER_DVB_CODE, eventData);
        }
    }

    public void requestVouchers() {
        final VoucherPlatformPresenter presenter = getPresenter();
        // Returns without requesting when there is no presenter, because both the success and the
        // error handler are built around it.
        if (presenter == null) {
            return;
        }

        // Called before subscribing, so the presenter is prepared before any response or error
        // reaches it.
        presenter.onBeforeRequest();

        // Successes go to a VoucherResponseConsumer holding this interactor and the presenter;
        // failures go to a RequestErrorConsumer holding the presenter. The subscription is
        // registered with addDisposable.
        addDisposable(
                voucherDataManager.getVoucher(1)
                        .subscribe(new VoucherResponseConsumer(this, presenter), new RequestErrorConsumer(presenter))
        );
    }

    /**
     * The injected fields are public and are assigned directly by
     * PromotionsInteractorMembersInjector. They are filled when onUnitCreated injects this
     * interactor.
     */
    @Inject
    public TallanoDataLayer tallanoDataLayer;

    @Inject
    public ReportManagerHelper reportManagerHelper;

    @Inject
    public VoucherManager voucherDataManager;

    @Inject
    public ConfigDataManager configDataManager;

    @Inject
    public TallanoRideDataManager rideDataManager;

    /**
     * Wraps the code and its type in a new VoucherPlatformCopiedCode and hands it to the ride data
     * manager. Neither argument is checked here.
     */
    public void saveCopiedCurrentCode(String code, VoucherPlatformCopiedCode.VoucherPlatformCodeType codeType) {
        VoucherPlatformCopiedCode voucherPlatformCopiedCode = new VoucherPlatformCopiedCode();
        voucherPlatformCopiedCode.setCodeType(codeType);
        voucherPlatformCopiedCode.setCurrentCode(code);
        rideDataManager.setVoucherPlatformCopiedCode(voucherPlatformCopiedCode);
    }
}
