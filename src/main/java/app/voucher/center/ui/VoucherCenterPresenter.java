/*
 * Relays calls between the voucher center view and the interactor. The interactor calls the show
 * and remove methods to change what the view displays, and onRefreshVouchersList and
 * onSelectVoucherCategory pass user actions to the interactor. Every method first checks that its
 * target is present and otherwise does nothing, so calls made while the view or interactor is
 * missing are dropped without error. The only logic of its own is building the analytics event for
 * a copy tap.
 */
package app.voucher.center.ui;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.superapp.units.voucher_center.VoucherCenterView;

import app.superapp.data.vouchers.VoucherCategory;
import app.superapp.data.vouchers.VoucherResponse;

import core.common.util.manager.analytics.json.JsonParams;
import app.deeplink.ReportManagerHelper;

import shared.json.AnalyticsEvent;

import java.util.List;

public class VoucherCenterPresenter extends BasePresenter<VoucherCenterView, VoucherCenterInteractor> {
  /**
   * The count is passed through unchanged; loadVouchers passes 3 here and 5 for the voucher list.
   */
  public void showVoucherCategoriesShimmers(int number) {
    if (getView() != null) {
      getView().showVoucherCategoriesShimmers(number);
    }
  }

  public void showVouchersListShimmers(int number) {
    if (getView() != null) {
      getView().showVouchersListShimmers(number);
    }
  }

  public void removeAllVouchersItems() {
    if (getView() != null) getView().removeAllVouchersItems();
  }

  public void removeVoucherCategoriesShimmers() {
    if (getView() != null) getView().removeVoucherCategoriesShimmers();
  }

  public void removeVouchersListShimmers() {
    if (getView() != null) getView().removeVouchersListShimmers();
  }

  public void showVoucherCategories(List<VoucherCategory> voucherCategoryList) {
    if (getView() != null) getView().showVoucherCategories(voucherCategoryList);
  }

  public void showVouchersList(List<VoucherResponse> vouchersList) {
    if (getView() != null) getView().showVouchersList(vouchersList);
  }

  public void onRefreshVouchersList() {
    if (getInteractor() != null) getInteractor().onRefreshVouchersList();
  }

  public void onSelectVoucherCategory(long categoryId, int position) {
    if (getInteractor() != null) getInteractor().onSelectVoucherCategory(categoryId, position);
  }

  public void showEmptyListItem() {
    if (getView() != null) getView().showEmptyListItem();
  }

  public void updateStatusBarColor() {
    if (getView() != null) getView().updateStatusBarColor();
  }

  public void reportTapOnVoucherCopyToAppMetrica() {
    if (getInteractor() != null) {
      VoucherCenterInteractor interactor = getInteractor();
      // Same event shape as a category tap in the interactor, but with "TapOnCopy" as the value
      // under "Navbar".
      AnalyticsEvent builtEvent = new JsonParams.JsonBuilder().addKeyValue("TapOnVoucher", "TapOnCopy").addOuterKeyToCurrentAsValue("Navbar").build();
      // Reads the interactor's injected superAppDataManager, so it relies on the interactor's
      // members having been injected. The outer name is "SuperApp" or "JekHome2", as for category
      // taps.
      ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica(interactor.superAppDataManager.isSuperAppNewDesignEnabled() ? "SuperApp" : "JekHome2", builtEvent);
    }
  }

  public void handleSuperAppNewDesign() {
    if (getView() != null) getView().handleSuperAppNewDesign();
  }
}
