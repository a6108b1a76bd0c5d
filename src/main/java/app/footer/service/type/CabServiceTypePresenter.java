/*
 * Drives the service-type footer between the interactor and the view. Interactor callbacks such as
 * onInitialize, onCategoriesReady and onPricesUpdated change what the view shows, and view
 * callbacks such as the action, promo, expand and retry handlers are passed on to the interactor.
 * onReady injects the helpers and wires the schedule button. The category adapter is built in
 * onCategoriesReady, and later page selections and price updates reach it from there. Before
 * categories load, those calls do nothing. Most methods return early when the view or interactor
 * is missing, so calls that arrive after detach are ignored.
 */
package app.footer.service.type;

import android.animation.ValueAnimator;
import android.view.View;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.cab.servicetype.ServiceTypeCategoryAdapter;
import app.coachmark.CoachMarkManager;
import app.deeplink.ReportManagerHelper;
import app.galdeto.passenger.R;
import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.data.cab.price.model.CabPriceItem;
import cab.tallano.passenger.data.cab.price.model.CabServiceTypesCategory;
import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

/**
 * The service-type footer's presenter: fills the category pager, follows the pick and the prices,
 * and hands the view's buttons and dialogs (confirm, voucher, ride for a friend, options) to the
 * interactor.
 */
public class CabServiceTypePresenter extends BasePresenter<CabServiceTypeView, CabServiceTypeInteractor> {
    public static final Companion Companion = new Companion();
    /**
     * Height in dp of one category row. animateCategoriesBackground multiplies it by the row count
     * and the screen density, so 3 rows at density 2.0 give 3 * 72 * 2.0 = 432 px.
     */
    private static final int CATEGORY_ROW_HEIGHT_DP = 72;

    public CoachMarkManager coachMarkManager;
    public ReportManagerHelper reportManagerHelper;
    /**
     * Records which way the next expand click goes; expandCategoriesBackground and
     * collapseCategoriesBackground set it.
     */
    public boolean categoriesExpanded;
    /**
     * Raised when updateUIRideForOthers opens the friend-info sheet for a ride that has no friend
     * details yet.
     */
    public boolean shouldShowRideForFriendInfoCoachMark;
    /**
     * Null until the first onCategoriesReady and replaced by each later one. While null, page
     * selection and price updates skip it, and getCurrentViewPagerCategory returns null.
     */
    private ServiceTypeCategoryAdapter categoryAdapter;
    /**
     * The latest scheduled hide of the ride message. showMessage cancels it first, so each new
     * message stays up for its full four seconds.
     */
    private Runnable pendingMessageHide;
    /**
     * Kept in a field so that onCategoriesReady can remove this same instance before adding it
     * again. The pager then holds at most one registration of it.
     */
    private final androidx.viewpager.widget.ViewPager.OnPageChangeListener categoryPageListener =
            new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    onCategoryPageSelected(position);
                }
            };

    public static final class Companion {
        private Companion() {
        }
    }

    public void setReportManagerHelper(ReportManagerHelper reportManagerHelper) {
        this.reportManagerHelper = reportManagerHelper;
    }

    public ReportManagerHelper getReportManagerHelper() {
        return reportManagerHelper;
    }

    /**
     * Static form of getInteractor for code that holds only the presenter.
     */
    public static CabServiceTypeInteractor getInteractor(CabServiceTypePresenter presenter) {
        return presenter.getInteractor();
    }

    /**
     * Skipped when no report helper was injected. The event label carries the id, so id 5 sends
     * "service type 5".
     */
    public static void reportOnServiceTypeClickedToAppMetrica(CabServiceTypePresenter presenter, int serviceTypeId) {
        if (presenter.reportManagerHelper != null) {
            presenter.reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsCategory.RIDE,
                    ReportManagerHelper.AnalyticsEvent.CLICK, "service type " + serviceTypeId);
        }
    }

    public FragmentManager getFragmentManager() {
        CabServiceTypeInteractor interactor = getInteractor();
        // Null when there is no interactor or when its controller is not a Fragment; otherwise the
        // controller's child fragment manager is returned.
        if (interactor == null || !(interactor.getController() instanceof Fragment)) return null;
        return ((Fragment) interactor.getController()).getChildFragmentManager();
    }

    @Override
    public void onReady() {
        // The helper fields are filled here. If no app component exists they stay null, and the
        // analytics calls skip themselves through their null checks.
        appcomponent.AppComponent component = appcomponent.AppComponentFactory.INSTANCE.getAppComponent();
        if (component != null) component.inject(this);
        if (getView() != null) {
            getView().findViewById(R.id.view_cab_service_type_schedule_ride_btn).setOnClickListener(v -> onScheduleRideClicked());
        }
    }

    /** The schedule button: the picked service type is scheduled on its own footer. */
    public void onScheduleRideClicked() {
        if (getInteractor() != null) getInteractor().openScheduleRide();
    }

    // ---- from the interactor ----

    public void onInitialize(boolean rideForFriend) {
        if (getView() == null) return;
        // The schedule button shows only when the interactor reports that scheduling is available;
        // with no interactor it is hidden.
        getView().findViewById(R.id.view_cab_service_type_schedule_ride_btn).setVisibility(
                getInteractor() != null && getInteractor().isScheduleRideAvailable() ? View.VISIBLE : View.GONE);
        // The shimmer stays until onCategoriesReady hides it, and the action layout stays hidden
        // until prices or a service-type pick bring it back.
        getView().showShimmer();
        getView().hideActionLayout();
        if (rideForFriend) updateUIRideForOthers(); else updateUIRideForMySelf();
        String voucher = getInteractor() == null ? null : getInteractor().getVoucher();
        // The promo shows as applied only for a non-empty voucher; null or "" clears it.
        getView().setPromoApplied(voucher != null && !voucher.isEmpty());
    }

    public void showLoading() {
        if (getView() != null) getView().showShimmer();
    }

    public void onCategoriesReady(List<CabServiceTypesCategory> categories, int selectedPosition, int selectedServiceTypeId) {
        CabServiceTypeView view = getView();
        if (view == null) return;
        view.hideShimmer();
        // A fresh adapter each time, given this presenter through its pick and expand listeners.
        categoryAdapter = new ServiceTypeCategoryAdapter(view.categoryViewPager, selectedServiceTypeId,
                new ServiceTypeListener(this), new PriceCategoryExpandListener(this));
        categoryAdapter.updateItems(categories);
        view.setCategoryViewPagerAdapter(categoryAdapter);
        view.setupTabLayoutWithViewPager();
        // A negative position falls back to the first page (-1 becomes 0). The same index marks
        // the selected category, and the scroll runs without animation.
        view.scrollToCategory(Math.max(selectedPosition, 0), false);
        categoryAdapter.updateSelectedCategory(Math.max(selectedPosition, 0));
        // Removing before adding keeps repeated onCategoriesReady calls on the same pager from
        // registering the listener twice.
        view.categoryViewPager.removeOnPageChangeListener(categoryPageListener);
        view.categoryViewPager.addOnPageChangeListener(categoryPageListener);
        view.showTabAndViewPagerLayout();
    }

    /** The pager moved to another category: its prices are fetched when not yet known. */
    public void onCategoryPageSelected(int position) {
        // Ignored until categories have loaded.
        if (categoryAdapter == null || getInteractor() == null) return;
        categoryAdapter.updateSelectedCategory(position);
        // The interactor receives the category at the new page and handles the price lookup.
        getInteractor().getPrices(categoryAdapter.getItemCategory(position));
    }

    public void onPricesUpdated(int selectedServiceTypeId) {
        if (getView() == null) return;
        if (categoryAdapter != null) {
            categoryAdapter.selectedServiceTypeId = selectedServiceTypeId;
            categoryAdapter.notifyDataSetChanged();
        }
        // An id of 0 means nothing is picked, so the action layout stays hidden; any other id
        // shows it.
        if (selectedServiceTypeId != 0) getView().showActionLayout();
    }

    public CabServiceTypesCategory getCurrentViewPagerCategory() {
        if (categoryAdapter == null || getView() == null) return null;
        return categoryAdapter.getItemCategory(getView().categoryViewPager.getCurrentItem());
    }

    /**
     * Boxed so that null (no interactor) stays distinct from false (prices not available).
     */
    public Boolean categoryPricesAreAvailable(int categoryId) {
        return getInteractor() == null ? null : getInteractor().getCabPriceDataManager().categoryPricesAreAvailable(categoryId);
    }

    public CabPriceItem getPriceItem(int serviceTypeId) {
        return getInteractor() == null ? null : getInteractor().getCabPriceDataManager().getServiceTypePrice(serviceTypeId);
    }

    public void updateSelectedServiceType(boolean rideForFriend) {
        if (getView() == null || getInteractor() == null) return;
        if (categoryAdapter != null) {
            // The adapter's highlight follows the interactor's current id. The action layout is
            // then shown without the zero check that onPricesUpdated makes.
            categoryAdapter.selectedServiceTypeId = getInteractor().getCurrentServiceTypeId();
            categoryAdapter.notifyDataSetChanged();
        }
        getView().showActionLayout();
        if (rideForFriend) updateUIRideForOthers(); else updateUIRideForMySelf();
    }

    /** The ride is for a friend: without the friend's name and number yet, their sheet opens. */
    public void updateUIRideForOthers() {
        if (getView() == null || getInteractor() == null) return;
        getView().setActionText(R.string.request_ride_for_friend);
        // The sheet opens only when no friend details are stored and no sheet is already showing,
        // so repeated calls don't stack sheets.
        if (!getInteractor().hasFriendInfo() && getView().getRideForFriendInfoDialog() == null) {
            shouldShowRideForFriendInfoCoachMark = true;
            getView().showFriendInformationDialog(null, null, null, new RideForFriendCoachMarkListener(this));
        }
    }

    public void updateUIRideForMySelf() {
        if (getView() != null) getView().setActionText(R.string.request_ride);
    }

    public void disableUI() {
        if (getView() != null) getView().actionButton.setEnabled(false);
    }

    public void enableUI() {
        if (getView() != null) getView().actionButton.setEnabled(true);
    }

    public void onServiceUnavailable() {
        if (getView() == null) return;
        getView().hideShimmer();
        getView().hideActionLayout();
        // The unavailable message goes through showMessage, so it hides itself after four seconds
        // like any other.
        showMessage(getView().getContext().getString(R.string.service_type_unavailable));
    }

    public void showConnectionErrorLayout() {
        if (getView() != null) getView().showConnectionErrorLayout();
    }

    public void hideConnectionErrorLayout() {
        if (getView() != null) getView().hideConnectionErrorLayout();
    }

    public void showCategoryServicesConnectionErrorLayout() {
        if (getView() != null) getView().showCategoryServicesConnectionErrorLayout();
    }

    public void hideCategoryServicesConnectionErrorLayout() {
        if (getView() != null) getView().hideCategoryServicesConnectionErrorLayout();
    }

    /** A message over the service types; an empty one shows the generic error. */
    public void showMessage(String message) {
        CabServiceTypeView view = getView();
        if (view == null) return;
        // A null or empty message falls back to the generic error string.
        String text = message == null || message.isEmpty() ? view.getContext().getString(R.string.error) : message;
        view.post(new ShowRideMessageRunnable(view, text));
        // Cancelling the old hide keeps an earlier timer from cutting a newer message short. A
        // message at 0 s followed by one at 3 s stays up until 7 s.
        if (pendingMessageHide != null) view.removeCallbacks(pendingMessageHide);
        pendingMessageHide = new HideRideMessageRunnable(view);
        view.postDelayed(pendingMessageHide, 4000L);
    }

    public void showRideConfirmation(String message) {
        if (getView() != null) {
            // "Yes" goes to ConfirmRideClickListener2 and "no" goes to CancelRideClickListener.
            getView().showTallanoConfirmationDialog(R.string.ic_font_info, R.string.confirm_ride_request, message,
                    R.string.yes, R.string.no, new ConfirmRideClickListener2(this), new CancelRideClickListener(this));
        }
    }

    public void onUserServiceTypeHasNoErrorForDisplayingShowCase() {
    }

    public void onPhoneVerificationSuccessful() {
        if (getView() != null) getView().closeBottomSheet();
    }

    public void finishPresentingPhoneVerificationUnit() {
        if (getView() != null) getView().dismissPhoneVerificationUnitDialog();
    }

    public void expandCategoriesBackground(int itemCount) {
        // The flag changes before the view check inside the animation, so it flips even when no
        // view is attached.
        categoriesExpanded = true;
        animateCategoriesBackground(itemCount);
    }

    public void collapseCategoriesBackground(int itemCount) {
        categoriesExpanded = false;
        // When collapsed, the background shows at most two rows: 5 becomes 2, and 1 stays 1.
        animateCategoriesBackground(Math.min(itemCount, 2));
    }

    private void animateCategoriesBackground(int rows) {
        CabServiceTypeView view = getView();
        if (view == null) return;
        // Converts rows to pixels through the display density.
        int target = (int) (rows * CATEGORY_ROW_HEIGHT_DP * view.getResources().getDisplayMetrics().density);
        // Animates from the background's current height, so a reversal partway through continues
        // from where it is.
        ValueAnimator animator = ValueAnimator.ofInt(view.findViewById(app.injection.ViewIds.view_cab_service_type_categories_background).getHeight(), target);
        animator.addUpdateListener(new CategoriesHeightAnimationListener(view, animator));
        animator.setDuration(200L);
        animator.start();
    }

    // ---- from the view ----

    public void onActionClicked() {
        if (getInteractor() != null) getInteractor().requestRide();
    }

    /** The ride-for-friend sheet's confirm: the friend goes with the ride request. */
    public void onActionClicked(String name, String cellphone) {
        if (getInteractor() == null || getView() == null) return;
        // The friend is stored on the interactor before the sheet is hidden.
        getInteractor().setRideForFriend(name, cellphone);
        getView().hideFriendInformationDialog();
    }

    /** The sheet closed without a confirmed friend: the ride is the passenger's own. */
    public void onRideForFriendClosed(String name, String cellphone) {
        // Clears ride-for-friend only when no friend details were stored, so a friend confirmed
        // earlier is kept.
        if (getInteractor() != null && !getInteractor().hasFriendInfo()) getInteractor().clearRideForFriend();
    }

    public void onPhoneBookClicked() {
    }

    public void onPromoClicked() {
        // The sheet opens holding the voucher the interactor has now.
        if (getView() != null && getInteractor() != null) getView().showPromoDialog(getInteractor().getVoucher());
    }

    public void onPromoScreenShowed() {
        if (reportManagerHelper != null) {
            reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsCategory.UX,
                    ReportManagerHelper.AnalyticsEvent.CLICK, "voucher");
        }
    }

    /** The promo sheet's submit: an empty code removes the ride's voucher. */
    public void onPromoSaveClicked() {
        CabServiceTypeView view = getView();
        // Works only while the promo sheet is open, because the code is read from its contract.
        if (view == null || getInteractor() == null || view.promoContract == null) return;
        String code = view.promoContract.getPromoText();
        // A blank code, including whitespace such as "  ", removes the voucher and closes the
        // sheet with no loading state.
        if (code == null || code.trim().isEmpty()) {
            getInteractor().removeVoucher();
            hidePromoDialog();
            return;
        }
        // The save button and loading state are swapped back through hidePromoLoading and
        // showPromoSaveButton.
        view.hidePromoSaveButton();
        view.showPromoLoading();
        getInteractor().applyVoucher(code);
    }

    public void hidePromoLoading() {
        if (getView() != null) getView().hidePromoLoading();
    }

    public void showPromoSaveButton() {
        if (getView() != null) getView().showPromoSaveButton();
    }

    public void showPromoSucceed() {
        if (getView() != null) getView().setPromoApplied(true);
    }

    public void showPromoError(String message) {
        CabServiceTypeView view = getView();
        if (view == null) return;
        // An empty message falls back to the invalid-code text. It shows inside the sheet when the
        // sheet is open, otherwise as a toast.
        String text = message == null || message.isEmpty() ? view.getContext().getString(R.string.promo_code_invalid) : message;
        if (view.promoContract != null) view.promoContract.showError(text); else view.showToast(text);
    }

    public void onPromoApplied() {
        CabServiceTypeView view = getView();
        // The sheet closes 300 ms later through PromoDialogHideRunnable.
        if (view != null) view.postDelayed(new PromoDialogHideRunnable(this), 300L);
    }

    public void onVoucherRemoved() {
        if (getView() != null) getView().setPromoApplied(false);
    }

    public void hidePromoDialog() {
        if (getView() != null) getView().dismissPromoDialog();
    }

    public void onOptionsClicked() {
        if (getInteractor() != null) getInteractor().openRideOptions();
    }

    public void onExpandClicked() {
        if (getInteractor() == null) return;
        Integer count = getInteractor().getAllCategoriesMaxItemCount();
        // When expanded, the click collapses to at most two rows; otherwise it expands to the
        // count from getAllCategoriesMaxItemCount.
        if (categoriesExpanded) collapseCategoriesBackground(count); else expandCategoriesBackground(count);
    }

    public void onRetryClicked() {
        if (getInteractor() != null) getInteractor().reloadServiceTypes();
    }

    public void onViewDetached() {
        if (getView() != null) {
            // Both dialogs are closed so that none outlives the detached view.
            getView().dismissPromoDialog();
            getView().hideFriendInformationDialog();
        }
    }

    public void onTermsAndConditionsLinkClicked() {
        CabServiceTypeView view = getView();
        if (view == null) return;
        // The terms page address comes from a string resource.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(view.getContext().getString(R.string.intercity_terms_url)));
        try {
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            // A failure to open it, such as no app handling the intent, is logged as non-fatal
            // instead of crashing.
            app.deeplink.CrashReporter.getInstance().logNonfatalException(e);
        }
    }

    public void onAcceptTermsBtnClicked() {
        if (getInteractor() != null) getInteractor().rideRequestConfirmed();
    }

    public void onPhoneNotVerifiedClicked() {
        if (getView() != null) getView().closeBottomSheet();
    }

    public void onTooltipDetailsClicked() {
        CabServiceTypeView view = getView();
        if (view == null) return;
        // The detail dialog repeats the text shown in the ride message; null text becomes "".
        CharSequence message = view.getRideMessageLayout().rideMessageText.getText();
        view.showTooltipDetailDialog(null, message == null ? "" : message.toString(), null, null);
    }
}
