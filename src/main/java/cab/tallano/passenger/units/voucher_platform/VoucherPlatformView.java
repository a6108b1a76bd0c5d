/*
 * Presents a two-page pager of vouchers and rewards with tabs, count badges and bottom-sheet
 * detail dialogs, and forwards page visits and dialog actions to the presenter. After inflation,
 * onFinishInflate binds the views, sets the toolbar title and back button, and creates the loading
 * dialog. The presenter then installs the pager adapter, whose first two items become voucherPage
 * and rewardPage, and hands those pages their list adapters. Page switches go through
 * setViewPagerCurrentPage, which keeps a single page-change listener so that later swipes keep the
 * tab colors and the presenter in step. Each show...InfoDialog method inflates a fresh bottom
 * sheet, fills it only from the model fields that are present, and attaches listener objects that
 * hold this view.
 */
package cab.tallano.passenger.units.voucher_platform;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.LayoutDirection;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import cab.tallano.arch.protocol.BaseView;
import cab.snapp.passenger.data.models.Compound;
import cab.snapp.passenger.data.models.CompoundState;
import cab.tallano.passenger.data.models.Discount;
import cab.tallano.passenger.data.models.Reward;
import cab.tallano.passenger.data.models.Voucher;
import cab.tallano.passenger.units.voucher_platform.inner_views.RewardView;
import cab.tallano.passenger.units.voucher_platform.inner_views.VoucherView;
import cab.snapp.snappuikit_old.TallanoHorizontalProgressBar;
import cab.tallano.snappuikit_old.TallanoHorizontalStepProgressBar;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;
import app.cab.servicetype.RewardViewHolder;
import app.cab.servicetype.RewardsAdapter;
import app.cab.servicetype.ViewPagerAdapter;
import app.cab.servicetype.VoucherAdapter;
import app.cab.servicetype.VoucherServiceTypeAdapter;
import cab.snapp.passenger.units.voucher_platform.listeners.BackButtonClickListener;
import cab.snapp.passenger.units.voucher_platform.listeners.CompoundCancelListener;
import cab.snapp.passenger.units.voucher_platform.listeners.CompoundCloseClickListener;
import cab.snapp.passenger.units.voucher_platform.listeners.CompoundCopyClickListener;
import cab.snapp.passenger.units.voucher_platform.listeners.DiscountCloseClickListener;
import cab.snapp.passenger.units.voucher_platform.listeners.DiscountCopyClickListener;
import cab.snapp.passenger.units.voucher_platform.listeners.DiscountModalCancelListener;
import cab.snapp.passenger.units.voucher_platform.listeners.GotItClickListener;
import cab.snapp.passenger.units.voucher_platform.listeners.RewardCancelListener;
import cab.snapp.passenger.units.voucher_platform.listeners.RewardCloseClickListener;
import cab.snapp.passenger.units.voucher_platform.listeners.RewardCopyClickListener;
import cab.snapp.passenger.units.voucher_platform.listeners.TabLayoutSetupRunnable;
import cab.snapp.passenger.units.voucher_platform.listeners.VoucherCancelListener;
import cab.snapp.passenger.units.voucher_platform.listeners.VoucherCloseClickListener;
import cab.snapp.passenger.units.voucher_platform.listeners.VoucherCopyClickListener;
import cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter;
import app.tabs.listener.TabViewReadyListener;
import app.deeplink.LocaleUtils;
import app.deeplink.NoInternetDialog;
import shared.core.toast.AppToast;
import app.ui.handlers.ToolbarHolder;

import java.util.ArrayList;
import java.util.List;

import static app.ui.animation.ViewResourcesKt.getColor;
import static app.ui.animation.ViewResourcesKt.getString;
import static app.cab.servicetype.CompoundViewHolder.MAX_STATE_NUMBER_TO_NOT_SHOWING_CURRENT_STEP_TITLE;
import static app.cab.servicetype.RewardsAdapter.BACKEND_TEXT_DIVIDER_CHARACTER;
import static app.cab.servicetype.RewardsAdapter.VIEW_TEXT_DIVIDER;

/**
 * Root view that the presenter drives through BaseView. The presenter reference and the two page
 * views are the state shared by the adapter, badge, page and empty-list methods.
 */
public class VoucherPlatformView extends CoordinatorLayout implements BaseView<VoucherPlatformPresenter> {
    /**
     * Pager positions: the voucher page is item 0 and the reward page is item 1. The same values
     * are sent to the presenter as the selected tab. They are static but not final, so reassigning
     * one would change every comparison in this class.
     */
    public static int VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE = 0;
    public static int VOUCHER_PLATFORM_PAGER_REWARD_PAGE = 1;

    @BindView(R.id.view_voucher_container)
    public ViewGroup rootContainer;

    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.voucher_platform_tab_layout)
    public TabLayout voucherPlatformTabLayout;

    @BindView(R.id.voucher_platform_view_pager)
    public ViewPager voucherPlatformViewPager;

    @BindView(R.id.voucher_platform_ll)
    public LinearLayout voucherPlatformContainer;

    public VoucherPlatformPresenter presenter;

    /**
     * Page views taken from the pager adapter. Both are null until setViewPagerAdapter runs with a
     * non-null adapter, and rewardPage stays null when badge tabs are not requested, so every
     * caller checks them before casting.
     */
    public View voucherPage;
    public View rewardPage;

    /**
     * Custom tab titles and badge views. They are public and no method of this class assigns them;
     * setViewPagerCurrentPage and its page listener write their text colors, and the badge setters
     * write their text and visibility.
     */
    public AppCompatTextView voucherTab;
    public AppCompatTextView rewardTab;
    public View voucherBadgeContainer;
    public View rewardBadgeContainer;
    public AppCompatTextView rewardBadgeTv;
    public AppCompatTextView voucherBadgeTv;
    /**
     * Created in onFinishInflate. showLoading and hideLoading skip the call while it is still
     * null.
     */
    public NoInternetDialog loadingDialog;
    /**
     * Kept so the next page switch can remove the old listener before adding a new one. Without
     * the removal, each showVoucherPage or showRewardPage call would stack another listener and
     * repeat every presenter callback on a swipe.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public VoucherPlatformView(Context context) {
        super(context);
    }

    public VoucherPlatformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast assumes pager item 1 is a RewardView. Nothing happens until the badge setup has
     * taken rewardPage from the pager.
     */
    public void setRewardAdapter(RewardsAdapter adapter) {
        if (rewardPage != null) {
            ((RewardView) rewardPage).setAdapter(adapter);
        }
    }

    /**
     * The cast assumes pager item 0 is a VoucherView. Nothing happens until setViewPagerAdapter
     * has set voucherPage.
     */
    public void setVoucherAdapter(VoucherAdapter adapter) {
        if (voucherPage != null) {
            ((VoucherView) voucherPage).setAdapter(adapter);
        }
    }

    /**
     * Installs the adapter and then chooses the pages. If withBadge is true, both pages are taken
     * and the custom tab setup is scheduled. If it is false, only item 0 is taken, so rewardPage
     * stays null and the reward adapter and reward empty-list calls do nothing.
     */
    public void setViewPagerAdapter(ViewPagerAdapter adapter, boolean withBadge, TabViewReadyListener tabViewReadyListener) {
        // Keeps the tab strip in left-to-right order even when the locale reads right to left.
        if (LocaleUtils.isCurrentLocalRtl()) {
            voucherPlatformTabLayout.setLayoutDirection(LayoutDirection.LTR);
        }

        voucherPlatformViewPager.setAdapter(adapter);

        // The adapter is read back from the pager, not tested as the argument. A null argument
        // leaves the pager with no adapter and nothing for the page lookups below to cast.
        if (voucherPlatformViewPager.getAdapter() == null) {
            return;
        }

        if (withBadge) {
            setCustomViewTabLayout(tabViewReadyListener);
        } else {
            voucherPage = ((ViewPagerAdapter) voucherPlatformViewPager.getAdapter()).getItem(0);
        }
    }

    /**
     * Takes both pages by index. It then posts TabLayoutSetupRunnable, which gets this view and
     * the ready listener, to the tab layout's message queue, so the setup runs after this call
     * returns and not during it.
     */
    private void setCustomViewTabLayout(TabViewReadyListener tabViewReadyListener) {
        if (voucherPlatformViewPager.getAdapter() == null) {
            return;
        }

        voucherPage = ((ViewPagerAdapter) voucherPlatformViewPager.getAdapter()).getItem(VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE);

        rewardPage = ((ViewPagerAdapter) voucherPlatformViewPager.getAdapter()).getItem(VOUCHER_PLATFORM_PAGER_REWARD_PAGE);

        voucherPlatformTabLayout.post(new TabLayoutSetupRunnable(this, tabViewReadyListener));
    }

    /**
     * A positive count shows the badge text and a zero or negative count hides it. For example, 3
     * shows "3" and 0 hides the badge. The method returns early until the voucher page exists.
     */
    public void setVoucherBadgeTv(int counter) {
        if (voucherPage == null) {
            return;
        }

        if (counter > 0) {
            ViewExtensions.visible(voucherBadgeTv);
            voucherBadgeTv.setText(String.valueOf(counter));
        } else {
            ViewExtensions.gone(voucherBadgeTv);
        }
    }

    /**
     * Same rule for the reward badge: 2 shows "2" and 0 hides it. The method is skipped while the
     * reward badge container is null.
     */
    public void setRewardBadgeTv(int counter) {
        if (rewardBadgeContainer == null) {
            return;
        }

        if (counter > 0) {
            ViewExtensions.visible(rewardBadgeTv);
            rewardBadgeTv.setText(String.valueOf(counter));
        } else {
            ViewExtensions.gone(rewardBadgeTv);
        }
    }

    /**
     * Any state other than the voucher index is treated as the reward page. The old listener is
     * removed first and the new one added last, so the setCurrentItem call here fires no
     * onPageSelected. The presenter therefore hears about this page once, through the direct call
     * below, and gets no onSelectedTabChange for it.
     */
    private void setViewPagerCurrentPage(int state) {
        if (pageChangeListener != null) {
            voucherPlatformViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (state == VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE) {
            voucherPlatformViewPager.setCurrentItem(VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE);

            if (voucherTab != null) {
                voucherTab.setTextColor(getColor(this, R.color.colorAccentDeep));
            }

            if (presenter != null) {
                presenter.onVoucherPageSeen();
            }
        } else {
            voucherPlatformViewPager.setCurrentItem(VOUCHER_PLATFORM_PAGER_REWARD_PAGE);

            rewardTab.setTextColor(getColor(this, R.color.colorAccentDeep));

            if (presenter != null) {
                presenter.onRewardPageSeen();
            }
        }
        // The indicator color is set to the accent on every switch, whichever page is chosen.
        voucherPlatformTabLayout.setSelectedTabIndicatorColor(getColor(this, R.color.colorAccentDeep));
        // Handles later page changes, such as swipes or tab taps. Position 1 reports the reward
        // page and its tab index, and any other position reports the voucher page. The selected
        // tab's title turns accent and the other title turns gray.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == VOUCHER_PLATFORM_PAGER_REWARD_PAGE) {
                    if (presenter != null) {
                        presenter.onRewardPageSeen();
                        presenter.onSelectedTabChange(VOUCHER_PLATFORM_PAGER_REWARD_PAGE);
                    }
                    voucherTab.setTextColor(ContextCompat.getColor(getContext(), R.color.carbon_gray));
                    rewardTab.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDeep));
                } else {
                    if (presenter != null) {
                        presenter.onVoucherPageSeen();
                        presenter.onSelectedTabChange(VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE);
                    }
                    voucherTab.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDeep));
                    rewardTab.setTextColor(ContextCompat.getColor(getContext(), R.color.carbon_gray));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        voucherPlatformViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Binding has to come first, because collapsingToolbar and the other annotated fields stay
     * null until ButterKnife assigns them.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);

        ToolbarHolder toolbarHolder = new ToolbarHolder(this);

        collapsingToolbar.setTitle(getString(this, R.string.voucher_platform, ""));

        toolbarHolder.setBackButton(R.drawable.ic_header_back, new BackButtonClickListener(this));

        // Created once per inflation and reused by showLoading and hideLoading.
        loadingDialog = new NoInternetDialog(getContext());
    }

    /**
     * Builds and shows a new bottom sheet on every call, then fills it. A field is written only
     * when its value is present, so a missing value leaves the layout's own text in place. A null
     * discount still gives a sheet with close and cancel handling but no copy action.
     */
    public void showDiscountInfoDialog(Discount discount) {
        if (getContext() == null) {
            return;
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.RoundLowRadiusBottomSheet);
        View discountModalView = ViewExtensions.inflate(getContext(), R.layout.dialog_discount_info, null, false);
        bottomSheetDialog.setContentView(discountModalView);
        bottomSheetDialog.show();

        AppCompatTextView copyBtn = discountModalView.findViewById(R.id.discount_info_copy_btn);
        AppCompatImageView closeIv = discountModalView.findViewById(R.id.discount_info_close_iv);
        AppCompatTextView content = discountModalView.findViewById(R.id.discount_info_content);
        AppCompatTextView description = discountModalView.findViewById(R.id.discount_info_description);
        RecyclerView serviceTypeRv = discountModalView.findViewById(R.id.discount_info_service_type_rv);
        LinearLayoutManager serviceTypeLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        serviceTypeRv.setLayoutManager(serviceTypeLayoutManager);
        AppCompatTextView timeToUseTextView = discountModalView.findViewById(R.id.discount_info_usable_time_tv);

        // The service-type row becomes visible only for a non-empty list, so null and empty lists
        // leave the row as the layout defines it.
        if (discount != null) {
            if (discount.getSupportedServiceTypes() != null && !discount.getSupportedServiceTypes().isEmpty()) {
                ViewExtensions.visible(serviceTypeRv);
                serviceTypeRv.setAdapter(new VoucherServiceTypeAdapter(discount.getSupportedServiceTypes()));
            }

            if (discount.getContent() != null) {
                // Digits in the content are converted to the current locale's numerals before
                // display.
                content.setText(LocaleUtils.changeNumbersBasedOnCurrentLocale(discount.getContent()));
            }

            // An empty extra title is treated like a missing one and leaves the description
            // unchanged.
            if ((discount.getExtraTitle() != null) && !discount.getExtraTitle().isEmpty()) {
                description.setText(discount.getExtraTitle());
            }

            // The backend divider in the label is swapped for the display divider before the label
            // is formatted as a time-to-use span.
            if (discount.getTimeToUseLabel() != null) {
                timeToUseTextView.setText(RewardViewHolder.getTimeToUseSpannable(getContext(),
                        discount.getTimeToUseLabel().replace(BACKEND_TEXT_DIVIDER_CHARACTER, VIEW_TEXT_DIVIDER)));
            }
        }

        bottomSheetDialog.setOnCancelListener(new DiscountModalCancelListener(this));

        closeIv.setOnClickListener(new DiscountCloseClickListener(this, bottomSheetDialog));

        if (discount != null) {
            copyBtn.setOnClickListener(new DiscountCopyClickListener(this, discount, bottomSheetDialog));
        }
    }

    /**
     * Same sheet pattern as the discount dialog. In addition, the presenter is told the voucher
     * modal was opened right after the sheet is shown, even when the voucher is null.
     */
    public void showVoucherInfoDialog(Voucher voucher) {

        if (getContext() == null) {
            return;
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.RoundLowRadiusBottomSheet);
        View compoundInfoDialogView = ViewExtensions.inflate(getContext(), R.layout.dialog_voucher_info, null, false);
        bottomSheetDialog.setContentView(compoundInfoDialogView);
        bottomSheetDialog.show();

        if (presenter != null) {
            presenter.onShowVoucherModal();
        }

        AppCompatTextView copyBtn = compoundInfoDialogView.findViewById(R.id.voucher_info_copy_btn);
        AppCompatImageView closeIv = compoundInfoDialogView.findViewById(R.id.voucher_info_close_iv);
        AppCompatTextView description = compoundInfoDialogView.findViewById(R.id.voucher_info_desc);
        RecyclerView serviceTypeRv = compoundInfoDialogView.findViewById(R.id.voucher_info_service_type_rv);
        LinearLayoutManager serviceTypeLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        serviceTypeRv.setLayoutManager(serviceTypeLayoutManager);
        AppCompatTextView timeToUseTextView = compoundInfoDialogView.findViewById(R.id.voucher_info_usable_time_tv);

        if (voucher != null) {

            if (voucher.getSupportedServiceTypes() != null && !voucher.getSupportedServiceTypes().isEmpty()) {
                ViewExtensions.visible(serviceTypeRv);
                serviceTypeRv.setAdapter(new VoucherServiceTypeAdapter(voucher.getSupportedServiceTypes()));
            }

            if (voucher.getContent() != null) {
                description.setText(LocaleUtils.changeNumbersBasedOnCurrentLocale(voucher.getContent()));
            }

            // The usable time is split on the backend divider. Exactly two non-empty parts are
            // shown with the display divider between them, and any other shape has the divider
            // removed. For example, with divider D, "aDb" becomes "a", the display divider, then
            // "b". "aD" splits into one part, because String.split drops trailing empty strings,
            // and is shown as "a".
            if (voucher.getUseAbleTime() != null) {
                final String[] useableSplittedTime = voucher.getUseAbleTime().split(BACKEND_TEXT_DIVIDER_CHARACTER);
                if (useableSplittedTime.length == 2
                        && !useableSplittedTime[0].isEmpty()
                        && !useableSplittedTime[1].isEmpty()) {

                    timeToUseTextView.setText(voucher.getUseAbleTime().replace(BACKEND_TEXT_DIVIDER_CHARACTER, VIEW_TEXT_DIVIDER));
                } else {
                    timeToUseTextView.setText(voucher.getUseAbleTime().replace(BACKEND_TEXT_DIVIDER_CHARACTER, ""));
                }
            }
        }

        bottomSheetDialog.setOnCancelListener(new VoucherCancelListener(this));

        closeIv.setOnClickListener(new VoucherCloseClickListener(this, bottomSheetDialog));

        if (voucher != null) {
            copyBtn.setOnClickListener(new VoucherCopyClickListener(this, voucher, bottomSheetDialog));
        }
    }

    /**
     * Same sheet pattern again. The presenter is told whether the reward was reached, which needs
     * a non-null reward. All four listeners are attached only for a non-null reward, so a null
     * reward gives a sheet whose buttons and cancel do nothing here.
     */
    public void showRewardInfoDialog(Reward reward) {
        if (getContext() == null) {
            return;
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.RoundLowRadiusBottomSheet);
        View compoundInfoDialogView = ViewExtensions.inflate(getContext(), R.layout.dialog_reward_info, null, false);
        bottomSheetDialog.setContentView(compoundInfoDialogView);
        bottomSheetDialog.show();

        if (presenter != null && reward != null) {
            presenter.onShowRewardMoreDetailModal(reward.isReached());
        }

        AppCompatTextView copyBtn = compoundInfoDialogView.findViewById(R.id.reward_info_copy_btn);
        AppCompatTextView gotItBtn = compoundInfoDialogView.findViewById(R.id.reward_info_got_it_btn);
        AppCompatImageView closeIv = compoundInfoDialogView.findViewById(R.id.reward_info_close_iv);
        AppCompatTextView description = compoundInfoDialogView.findViewById(R.id.reward_info_desc);
        AppCompatTextView rewardExtraTitleTv = compoundInfoDialogView.findViewById(R.id.reward_info_extra_title);
        RecyclerView serviceTypeRv = compoundInfoDialogView.findViewById(R.id.reward_info_service_type_rv);
        LinearLayoutManager serviceTypeLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        serviceTypeRv.setLayoutManager(serviceTypeLayoutManager);
        TallanoHorizontalProgressBar rewardProgressBar = compoundInfoDialogView.findViewById(R.id.reward_info_progress);
        AppCompatTextView timeToUseTextView = compoundInfoDialogView.findViewById(R.id.reward_info_voucher_usable_time_tv);

        if (reward != null) {
            bottomSheetDialog.setOnCancelListener(new RewardCancelListener(this, reward));

            closeIv.setOnClickListener(new RewardCloseClickListener(this, bottomSheetDialog, reward));

            copyBtn.setOnClickListener(new RewardCopyClickListener(this, reward, bottomSheetDialog));

            gotItBtn.setOnClickListener(new GotItClickListener(this, bottomSheetDialog));
        }


        if (reward != null) {

            if (reward.getSupportedServiceTypes() != null && !reward.getSupportedServiceTypes().isEmpty()) {
                ViewExtensions.visible(serviceTypeRv);
                serviceTypeRv.setAdapter(new VoucherServiceTypeAdapter(reward.getSupportedServiceTypes()));
            }

            if (reward.getContent() != null) {
                description.setText(LocaleUtils.changeNumbersBasedOnCurrentLocale(reward.getContent()));
            }

            // Shows the extra-title view only for a non-empty extra title.
            if ((reward.getExtra_title() != null) && !reward.getExtra_title().isEmpty()) {
                ViewExtensions.visible(rewardExtraTitleTv);
                rewardExtraTitleTv.setText(reward.getExtra_title());
            }

            // Picks the label by state: a reached reward needs its time-to-use label, and an
            // unreached one needs its time-to-target label. If the needed label is null, the text
            // view keeps its layout text. The target label goes through colorizeTitle, which needs
            // a non-empty string.
            if (reward.isReached() ? reward.getTimeToUseLabel() != null : reward.getTimeToTargetLabel() != null) {
                if (reward.isReached()) {
                    timeToUseTextView.setText(RewardViewHolder.getTimeToUseSpannable(getContext(),
                            reward.getTimeToUseLabel().replace(BACKEND_TEXT_DIVIDER_CHARACTER, VIEW_TEXT_DIVIDER)));
                } else {
                    timeToUseTextView.setText(colorizeTitle(reward.getTimeToTargetLabel().replace(BACKEND_TEXT_DIVIDER_CHARACTER, VIEW_TEXT_DIVIDER)));
                }
            }
        }

        // A reached reward hides the progress bar and shows copy. An unreached one shows got-it in
        // place of copy, and shows the progress bar only when the target is non-zero, which also
        // keeps the percentage below from dividing by zero.
        if (reward != null) {
            if (reward.isReached()) {
                ViewExtensions.gone(rewardProgressBar);
                ViewExtensions.visible(copyBtn);
                ViewExtensions.gone(gotItBtn);
            } else {
                if (reward.getTarget() != 0) {
                    ViewExtensions.visible(rewardProgressBar);
                    if (reward.getTarget() == reward.getProgress()) {
                        rewardProgressBar.setProgress(100);
                    } else {
                        // Integer division truncates the percentage. With target 3, progress 2
                        // gives 66. Progress equal to target is handled above so
                        // the bar reaches exactly 100.
                        rewardProgressBar.setProgress(reward.getProgress() * 100 / reward.getTarget());
                    }
                }

                ViewExtensions.gone(copyBtn);
                ViewExtensions.visible(gotItBtn);
            }
        }
    }

    /**
     * Same sheet pattern for a compound. Content lines are split on the separator noted below, and
     * a step progress bar is built from the compound's states. The compound is passed as given to
     * the copy listener.
     */
    public void showCompoundInfoDialog(Compound compound) {
        if (getContext() == null) {
            return;
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.RoundLowRadiusBottomSheet);
        View compoundInfoDialogView = ViewExtensions.inflate(getContext(), R.layout.dialog_comound_info, null, false);
        bottomSheetDialog.setContentView(compoundInfoDialogView);
        bottomSheetDialog.show();

        AppCompatTextView copyBtn = compoundInfoDialogView.findViewById(R.id.compound_info_copy_btn);
        AppCompatImageView closeIv = compoundInfoDialogView.findViewById(R.id.compound_info_close_iv);
        AppCompatTextView description = compoundInfoDialogView.findViewById(R.id.compound_info_desc);
        RecyclerView serviceTypeRv = compoundInfoDialogView.findViewById(R.id.compound_info_service_type_rv);
        AppCompatTextView timeToUseTextView = compoundInfoDialogView.findViewById(R.id.compound_info_voucher_usable_time_tv);
        TallanoHorizontalStepProgressBar compoundProgressBar = compoundInfoDialogView.findViewById(R.id.compound_info_step_progress);
        LinearLayoutManager serviceTypeLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        serviceTypeRv.setLayoutManager(serviceTypeLayoutManager);


        if (compound != null) {

            if (compound.getServiceTypes() != null && !compound.getServiceTypes().isEmpty()) {
                ViewExtensions.visible(serviceTypeRv);
                serviceTypeRv.setAdapter(new VoucherServiceTypeAdapter(compound.getServiceTypes()));
            }

            if (compound.getContent() != null) {
                // Each "| " in the content becomes a line break.
                description.setText(LocaleUtils.changeNumbersBasedOnCurrentLocale(compound.getContent().replace("| ", "\n")));
            }

            if (compound.getUsableTime() != null) {
                timeToUseTextView.setText(RewardViewHolder.getTimeToUseSpannable(getContext(),
                        compound.getUsableTime().replace(BACKEND_TEXT_DIVIDER_CHARACTER, RewardsAdapter.VIEW_TEXT_DIVIDER)));
            }
        }

        // A null compound or a null or empty state list leaves the step progress bar untouched.
        List<CompoundState> compoundStates = compound != null ? compound.getCompoundDetails() : null;

        if (compoundStates != null && compoundStates.size() > 0) {
            int activeStepNumber = 0;
            int statesSize = compoundStates.size();
            int lastIndex = statesSize - 1;
            ArrayList<String> compoundSteps = new ArrayList<>();

            // The active index is updated when a state reports active, so if several are active
            // the last one wins. indexOf returns the first equal element, so the index comes from
            // the list, not from a loop counter.
            for (CompoundState state : compoundStates) {
                if (state.isActive()) {
                    activeStepNumber = compoundStates.indexOf(state);
                }

                // A step's title is hidden when three things hold: it is the active step found so
                // far, the active step is second to last, and lastIndex reaches the threshold. For
                // example, with five states (lastIndex 4), the active step at 3 and a threshold of
                // 4 or less, step 3's title becomes "". The check uses the active index known at
                // that point in the loop, which starts at 0.
                boolean hideCurrentStepTitle = (compoundStates.indexOf(state) == activeStepNumber
                        && activeStepNumber + 1 == lastIndex
                        && lastIndex >= MAX_STATE_NUMBER_TO_NOT_SHOWING_CURRENT_STEP_TITLE);

                // A null title becomes an empty string, so the list always has one entry per
                // state.
                compoundSteps.add(hideCurrentStepTitle ? "" : state.getTitle() != null ? state.getTitle() : "");
            }

            // Passes the active step index, the total number of steps and the per-step titles, in
            // that order.
            compoundProgressBar.setValue(activeStepNumber, statesSize, compoundSteps);
        }

        closeIv.setOnClickListener(new CompoundCloseClickListener(this, bottomSheetDialog));

        bottomSheetDialog.setOnCancelListener(new CompoundCancelListener(this));

        copyBtn.setOnClickListener(new CompoundCopyClickListener(this, compound, bottomSheetDialog));
    }

    @Override
    public void setPresenter(VoucherPlatformPresenter presenter) {
        // Until this is called, presenter is null and every presenter call in this class is
        // skipped.
        this.presenter = presenter;
    }

    /**
     * Switches the container to a white background and asks the matching page to show its empty
     * state. Any index other than the voucher page goes to the reward page.
     */
    public void showEmptyList(int currentPage) {
        voucherPlatformContainer.setBackgroundColor(getColor(this, R.color.white));

        if (currentPage == VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE) {
            if (voucherPage != null) {
                ((VoucherView) voucherPage).showEmptyList();
            }
        } else {
            if (rewardPage != null) {
                ((RewardView) rewardPage).showEmptyList();
            }
        }
    }

    /**
     * Restores the platform background color and asks the matching page to hide its empty state,
     * using the same page choice as showEmptyList.
     */
    public void hideEmptyList(int currentPage) {
        voucherPlatformContainer.setBackgroundColor(getColor(this, R.color.voucher_platform_background_color));

        if (currentPage == VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE) {
            if (voucherPage != null) {
                ((VoucherView) voucherPage).hideEmptyList();
            }
        } else {
            if (rewardPage != null) {
                ((RewardView) rewardPage).hideEmptyList();
            }
        }
    }

    /**
     * color is a color resource id, resolved against this view.
     */
    public void changeBackgroundColor(int color) {
        rootContainer.setBackgroundColor(getColor(this, color));
    }

    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.showLoadingDialog();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideLoadingDialog();
        }
    }

    /**
     * error is a string resource id, shown as a toast in the error color. Nothing is shown without
     * a context.
     */
    public void showRequestError(int error) {
        if (getContext() == null) {
            return;
        }

        AppToast.makeText(getContext(), ViewResourcesKt.getString(this, error, ""))
                .textColor(getColor(this, R.color.cherry))
                .show();
    }

    /**
     * Precondition: title must be non-empty. Otherwise there is no index 0, and setSpan throws
     * IndexOutOfBoundsException. Colors the first "|" (if any) and the first character, e.g. "3|5"
     * colors both '3' and '|'.
     */
    public final SpannableString colorizeTitle(String title) {
        final int startIndex = title.indexOf("|");
        final SpannableString spannableString = new SpannableString(title);
        if (startIndex >= 0) {
            spannableString.setSpan(
                    new ForegroundColorSpan(getColor(this, R.color.platin_gray)),
                    startIndex,
                    startIndex + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannableString.setSpan(
                new ForegroundColorSpan(getColor(this, R.color.reward_done_ride_num_color)),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannableString;
    }

    /**
     * Entry point for the presenter; see setViewPagerCurrentPage for the callbacks this triggers.
     */
    public void showRewardPage() {
        setViewPagerCurrentPage(VOUCHER_PLATFORM_PAGER_REWARD_PAGE);
    }

    public void showVoucherPage() {
        setViewPagerCurrentPage(VOUCHER_PLATFORM_PAGER_VOUCHER_PAGE);
    }

    /**
     * Hides only the tab strip; the pager keeps its current page and can still be swiped.
     */
    public void hideTabLayout() {
        ViewExtensions.gone(voucherPlatformTabLayout);
    }

    /**
     * Tells the presenter that the custom tab views are ready. Nothing happens before setPresenter
     * has run.
     */
    public void setTabUnSeenBadge() {
        if (presenter != null) {
            presenter.onCustomTabViewIsReady();
        }
    }
}
