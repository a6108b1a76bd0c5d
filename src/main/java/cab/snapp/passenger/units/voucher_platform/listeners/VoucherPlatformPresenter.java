/*
 * Drives the voucher platform screen. It builds a pager with a voucher page and, when enabled, a
 * reward page; owns the voucher and reward list adapters; fills them from a
 * GeneralVoucherResponse; and turns user actions into interactor calls. onInitialize must run
 * first, because it creates the adapters that onRequestSuccess writes into and sets the page
 * indices kept in static fields of VoucherPlatformView. Data comes either from a response passed
 * to onInitialize or from asking the interactor to request vouchers. The remaining methods forward
 * tab, badge and modal events, each guarded by a null check on the view or interactor.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import android.view.View;

import app.galdeto.passenger.R;
import app.cab.servicetype.RewardsAdapter;
import app.cab.servicetype.VoucherAdapter;
import app.cab.servicetype.ViewPagerAdapter;
import app.deeplink.LocaleUtils;

import cab.snapp.arch.protocol.BasePresenter;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data.models.Compound;
import cab.tallano.passenger.data.models.Discount;
import cab.tallano.passenger.data.models.Reward;
import cab.tallano.passenger.data.models.RewardsModel;
import cab.tallano.passenger.data.models.VoucherPlatformCopiedCode;
import cab.snapp.passenger.data_access_layer.network.responses.GeneralVoucherResponse;
import cab.tallano.passenger.units.voucher_platform.VoucherPlatformView;
import cab.tallano.passenger.units.voucher_platform.inner_views.RewardView;
import cab.tallano.passenger.units.voucher_platform.inner_views.VoucherView;

import java.util.ArrayList;

public class VoucherPlatformPresenter extends BasePresenter<VoucherPlatformView, PromotionsInteractor> {
    /**
     * Created only on the first onInitialize and reused afterwards, so the page order chosen then
     * stays fixed.
     */
    public ViewPagerAdapter pagerAdapter;
    public VoucherAdapter voucherAdapter;
    public RewardsAdapter rewardAdapter;
    /**
     * Response handed to onInitialize. When it is non-null it is rendered directly, and no request
     * is made.
     */
    public GeneralVoucherResponse response;
    /**
     * Decides whether the reward page, its tab and its list are built and filled. Only
     * onInitialize sets it.
     */
    public boolean rewardsEnabled = false;

    public void onBeforeRequest() {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    /**
     * Hides loading, then shows the generic error string. Each step is skipped when no view is
     * attached.
     */
    public void onRequestError() {
        if (getView() != null) {
            getView().hideLoading();
        }
        if (getView() != null) {
            getView().showRequestError(R.string.error);
        }
    }

    /**
     * Appends and never replaces: items are added to whatever the adapters already hold, so
     * callers must clear them first to avoid duplicates, as onInitialize does. The method returns
     * without changes when no view is attached. It also depends on the adapters created by
     * onInitialize.
     */
    public void onRequestSuccess(GeneralVoucherResponse response) {
        if (getView() == null) {
            return;
        } else {
            if (getView() != null) {
                getView().hideLoading();
            }
        }
        if (response != null && getInteractor() != null && getView() != null) {
            // Example: three vouchers arriving at an empty adapter give three rows, switch the
            // background to white_three, and lead to the empty state being hidden below.
            if (response.getVoucherList() != null && response.getVoucherList().size() > 0) {
                voucherAdapter.getItems().addAll(response.getVoucherList());
                voucherAdapter.notifyDataSetChanged();
                VoucherPlatformView platformView = getView();
                if (platformView != null) {
                    platformView.changeBackgroundColor(R.color.white_three);
                }
            }

            if (getInteractor() != null && getView() != null) {
                // The empty state shows only when the adapter holds nothing and the response
                // brought nothing. A null list counts as empty.
                if ((voucherAdapter.getItems().size() == 0) && (response.getVoucherList() == null || response.getVoucherList().size() == 0)) {
                    getView().showEmptyList(VoucherPlatformView.VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE);
                } else {
                    getView().hideEmptyList(VoucherPlatformView.VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE);
                }
            }

            if (rewardsEnabled) {
                // Rows are built in a fixed order: rewards, then discounts, then compounds. Each
                // item is wrapped with its RewardsAdapter type constant.
                ArrayList<RewardsModel> rewardsModelList = new ArrayList<>();

                if (response.getRewardList() != null && response.getRewardList().size() > 0) {
                    for (Reward reward : response.getRewardList()) {
                        rewardsModelList.add(new RewardsModel(RewardsAdapter.REWARD_TYPE, reward));
                    }
                }

                if (response.getDiscountsList() != null && response.getDiscountsList().size() > 0) {
                    for (Discount discount : response.getDiscountsList()) {
                        rewardsModelList.add(new RewardsModel(RewardsAdapter.DISCOUNT_TYPE, discount));
                    }
                }

                if (response.getCompoundsList() != null && response.getCompoundsList().size() > 0) {
                    for (Compound compound : response.getCompoundsList()) {
                        rewardsModelList.add(new RewardsModel(RewardsAdapter.COMPOUND_TYPE, compound));
                    }
                }

                rewardAdapter.getItems().addAll(rewardsModelList);

                rewardAdapter.notifyDataSetChanged();

                if (getInteractor() != null && getView() != null) {
                    // Compounds were already added to the adapter above, so an empty adapter means
                    // no compounds either. Example: a response with one compound and no rewards or
                    // discounts leaves one row, so the empty state is hidden.
                    if ((rewardAdapter.getItems().size() == 0) && (response.getRewardList() == null || response.getRewardList().size() == 0) && (response.getDiscountsList() == null || response.getDiscountsList().size() == 0)) {
                        getView().showEmptyList(VoucherPlatformView.VOUCHER_PLATFORM_PAGER_REWARD_PAGE);
                    } else {
                        getView().hideEmptyList(VoucherPlatformView.VOUCHER_PLATFORM_PAGER_REWARD_PAGE);
                    }
                }

                // With rewards enabled the background changes here as well, even when the voucher
                // list was empty.
                VoucherPlatformView platformView = getView();
                if (platformView != null) {
                    platformView.changeBackgroundColor(R.color.white_three);
                }
            }
        }
    }

    /**
     * Creates the pager and both adapters on the first call and attaches their click listeners on
     * every call. It then either renders the given response or asks the interactor for vouchers.
     * saveIKey is only passed on to the TabViewReadyListener. Nothing at all happens while no view
     * is attached.
     */
    public void onInitialize(GeneralVoucherResponse response, boolean rewardsEnabled, String saveIKey) {
        this.response = response;
        this.rewardsEnabled = rewardsEnabled;


        if (getView() != null) {
            if (getView() != null) {
                ArrayList<View> viewList = new ArrayList<>();
                viewList.clear();
                // The page order and static indices are set only when the pager is first built.
                // Later calls keep both.
                if (pagerAdapter == null) {
                    if (getView() != null) {
                        // In right-to-left locales the reward page is placed before the voucher page
                        if (LocaleUtils.isCurrentLocalRtl()) {
                            if (rewardsEnabled) {
                                // These indices are static fields on VoucherPlatformView and are
                                // read later by onRequestSuccess and onSelectedTabChange.
                                VoucherPlatformView.VOUCHER_PLATFORM_PAGER_REWARD_PAGE = 0;
                                VoucherPlatformView.VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE = 1;
                                viewList.add(new RewardView(BaseApplication.getContext()));
                            } else {
                                // Without rewards only the voucher view is added, so it becomes
                                // page 0 and the tab layout is hidden.
                                VoucherPlatformView.VOUCHER_PLATFORM_PAGER_REWARD_PAGE = 1;
                                VoucherPlatformView.VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE = 0;
                                getView().hideTabLayout();
                            }

                            viewList.add(new VoucherView(BaseApplication.getContext()));
                        } else {
                            viewList.add(new VoucherView(BaseApplication.getContext()));
                            if (rewardsEnabled) {
                                viewList.add(new RewardView(BaseApplication.getContext()));
                            } else {
                                getView().hideTabLayout();
                            }

                            // Left-to-right order is always voucher 0 and reward 1, whether or not
                            // rewards are enabled.
                            VoucherPlatformView.VOUCHER_PLATFORM_PAGER_REWARD_PAGE = 1;
                            VoucherPlatformView.VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE = 0;
                        }
                    }

                    pagerAdapter = new ViewPagerAdapter(BaseApplication.getContext(), viewList);
                }

                // Called on every onInitialize, so a new TabViewReadyListener with the current
                // saveIKey is supplied even when the pager adapter is reused.
                getView().setViewPagerAdapter(pagerAdapter, rewardsEnabled, new TabViewReadyListener(this, saveIKey));
            }

            if (getView() != null) {
                if (voucherAdapter == null) {
                    voucherAdapter = new VoucherAdapter(new ArrayList<>());
                }

                getView().setVoucherAdapter(voucherAdapter);
            }

            // Listeners are set again on each call and are bound to this presenter.
            voucherAdapter.setCopyAction(new VoucherCodeClickListener(this));
            voucherAdapter.setMoreInfoTapAction(new VoucherInfoClickListener(this));

            if (getView() != null) {
                if (rewardAdapter == null) {
                    rewardAdapter = new RewardsAdapter(new ArrayList<>());
                }
                getView().setRewardAdapter(rewardAdapter);
            }

            rewardAdapter.setCopyClickAction(new RewardCodeCopyListener(this));

            rewardAdapter.setMoreInfoClickAction(new BadgeInfoClickListener(this));

            // Both lists are cleared because onRequestSuccess appends. Without this, a second
            // onInitialize with the same response would show every item twice.
            if (this.response != null) {
                voucherAdapter.getItems().clear();
                rewardAdapter.getItems().clear();
                onRequestSuccess(response);
            } else {
                // On this path this method does not show loading itself.
                if (getInteractor() != null) {
                    getInteractor().requestVouchers();
                }
            }
        }
    }

    /**
     * Passes the unseen reward count to the tab badge when a view is attached.
     */
    public void onRewardBadgeReady(int unseenRewardCount) {
        if (getView() != null) {
            getView().setRewardBadgeTv(unseenRewardCount);
        }
    }

    /**
     * Passes the unseen voucher count to the tab badge when a view is attached.
     */
    public void onVoucherBadgeReady(int unseenVoucherCount) {
        if (getView() != null) {
            getView().setVoucherBadgeTv(unseenVoucherCount);
        }
    }

    /**
     * This and the modal callbacks below only forward to interactor report calls, and they do
     * nothing when no interactor is attached.
     */
    public void onShowVoucherModal() {
        if (getInteractor() != null) {
            getInteractor().reportShowVoucherModalToFirebase();
        }
    }

    public void onCancelVoucherModal() {
        if (getInteractor() != null) {
            getInteractor().reportCancelVoucherModalToFirebase();
        }
    }

    public void onCloseVoucherModal() {
        if (getInteractor() != null) {
            getInteractor().reportCloseVoucherModalToFirebase();
        }
    }

    /**
     * isReach is passed through so the report tells reached and unreached rewards apart.
     */
    public void onShowRewardMoreDetailModal(boolean isReach) {
        if (getInteractor() != null) {
            getInteractor().reportShowRewardModalToFirebase(isReach);
        }
    }

    public void onCancelRewardModel(boolean isReach) {
        if (getInteractor() != null) {
            getInteractor().reportCancelRewardModalToFirebase(isReach);
        }
    }

    public void onCloseRewardModal(boolean isReach) {
        if (getInteractor() != null) {
            getInteractor().reportCloseRewardModalToFirebase(isReach);
        }
    }

    public void onCloseDiscountModal() {
        if (getInteractor() != null) {
            getInteractor().reportCloseDiscountModalToFirebase();
        }
    }

    public void onCancelDiscountModal() {
        if (getInteractor() != null) {
            getInteractor().reportCancelDiscountModalToFirebase();
        }
    }

    public void onCancelCompoundModal() {
        if (getInteractor() != null) {
            getInteractor().reportCancelCompoundModalToFirebase();
        }
    }

    public void onCloseCompoundModal() {
        if (getInteractor() != null) {
            getInteractor().reportCloseCompoundModalToFirebase();
        }
    }

    /**
     * Saves the code, then reports the copy by its type. The compound and discount copy buttons
     * use this, while saveCopedCode below only saves.
     */
    public void onCodeCopied(String code, VoucherPlatformCopiedCode.VoucherPlatformCodeType voucherPlatformCodeType) {
        if (getInteractor() != null) {
            getInteractor().saveCopiedCurrentCode(code, voucherPlatformCodeType);
            getInteractor().reportVoucherPlatformCopyCodeToFirebase(voucherPlatformCodeType);
        }
    }

    /**
     * Reports a copy from the reward modal without saving anything. The reward copy button pairs
     * it with saveCopedCode.
     */
    public void onCopyCodeInRewardModal() {
        if (getInteractor() != null) {
            getInteractor().reportCopyCodeInRewardModalToFirebase();
        }
    }

    public void saveCopedCode(String code, VoucherPlatformCopiedCode.VoucherPlatformCodeType type) {
        if (getInteractor() != null) {
            getInteractor().saveCopiedCurrentCode(code, type);
        }
    }

    /**
     * Clears the stored unseen reward count when the reward page has been viewed.
     */
    public void onRewardPageSeen() {
        if (getInteractor() != null) {
            getInteractor().clearUnseenRewardCount();
        }
    }

    /**
     * Clears the stored unseen voucher count when the voucher page has been viewed.
     */
    public void onVoucherPageSeen() {
        if (getInteractor() != null) {
            getInteractor().clearUnseenVoucherCount();
        }
    }

    public void onBackButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().finish();
        }
    }

    /**
     * Asks the interactor for the unseen voucher and reward numbers once the custom tab views
     * exist.
     */
    public void onCustomTabViewIsReady() {
        if (getInteractor() != null) {
            getInteractor().getUnseenVoucherAndRewardNum();
        }
    }

    public void onGotItBtnClicked() {
        if (getInteractor() != null) {
            getInteractor().reportRewardModalGotItBtnTappedToFirebase();
        }
    }

    /**
     * Any position other than the voucher page index is reported as the reward page index.
     * Example: right-to-left with rewards puts reward at 0 and voucher at 1, so tapping position 0
     * reports 0 and position 1 reports 1.
     */
    public void onSelectedTabChange(int tabPosition) {
        if (getInteractor() == null) return;

        if (tabPosition == VoucherPlatformView.VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE) {
            getInteractor().reportChangeVoucherPlatformSelectedTabToFirebase(VoucherPlatformView.VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE);
        } else {
            getInteractor().reportChangeVoucherPlatformSelectedTabToFirebase(VoucherPlatformView.VOUCHER_PLATFORM_PAGER_REWARD_PAGE);
        }
    }
}
