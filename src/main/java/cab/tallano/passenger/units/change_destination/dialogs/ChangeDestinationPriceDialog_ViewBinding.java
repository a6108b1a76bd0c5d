/*
 * Binds a ChangeDestinationPriceDialog's views through ButterKnife. Each required child is looked
 * up under the dialog window's decor view and assigned to the dialog's public fields. The refresh,
 * submit and cancel buttons get debounced listeners that forward to the dialog's listener when one
 * is set. unbind clears those fields and listeners, and may be called only once.
 */
package cab.tallano.passenger.units.change_destination.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.passenger.units.footer.ride_request_footer.TallanoCountingTextView;
import cab.tallano.snappuikit_old.TallanoLoading;

/**
 * The three *ButtonView fields keep the clickable views so unbind can detach the same listeners it
 * attached.
 */
public class ChangeDestinationPriceDialog_ViewBinding implements Unbinder {
  private ChangeDestinationPriceDialog target;

  private View refreshButtonView;

  private View submitButtonView;

  private View cancelButtonView;

  @UiThread
  public ChangeDestinationPriceDialog_ViewBinding(ChangeDestinationPriceDialog target) {
    // Lookups start at the window's decor view, so the content view must already be set, as both
    // dialog constructors do first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDestinationPriceDialog_ViewBinding(final ChangeDestinationPriceDialog target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.priceCountingTv = Utils.findRequiredViewAsType(source, R.id.dialog_change_destination_price_counting_tv, "field 'priceCountingTv'", TallanoCountingTextView.class);
    target.priceCurrencyTv = Utils.findRequiredViewAsType(source, R.id.dialog_change_destination_price_currency_tv, "field 'priceCurrencyTv'", AppCompatTextView.class);
    target.priceGroup = Utils.findRequiredView(source, R.id.dialog_change_destination_price_group, "field 'priceGroup'");
    target.freeRideTv = Utils.findRequiredViewAsType(source, R.id.dialog_change_destination_free_ride_tv, "field 'freeRideTv'", AppCompatTextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.dialog_change_destination_price_old_price_tv, "field 'oldPriceTv'", AppCompatTextView.class);
    target.oldPriceCurrencyTv = Utils.findRequiredViewAsType(source, R.id.dialog_change_destination_price_old_price_currency_tv, "field 'oldPriceCurrencyTv'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_change_destination_price_refresh_button, "field 'refreshBtn' and method 'onRefreshClick'");
    target.refreshBtn = Utils.castView(view, R.id.dialog_change_destination_price_refresh_button, "field 'refreshBtn'", AppCompatTextView.class);
    refreshButtonView = view;
    // Debouncing collapses rapid repeat taps into one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener is read at click time, so one set after binding is still used; with none
        // set, the tap does nothing.
        if (target.dialogListener != null) {target.dialogListener.onRefreshClick();}
          }
        });
    target.expiresInTv = Utils.findRequiredViewAsType(source, R.id.dialog_change_destination_price_expires_in_tv, "field 'expiresInTv'", AppCompatTextView.class);
    target.optionsDescTv = Utils.findRequiredViewAsType(source, R.id.dialog_change_destination_price_options_description_tv, "field 'optionsDescTv'", AppCompatTextView.class);
    target.serviceTypeIconIv = Utils.findRequiredViewAsType(source, R.id.dialog_change_destination_price_service_type_icon_iv, "field 'serviceTypeIconIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_change_destination_price_submit_button, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = Utils.castView(view, R.id.dialog_change_destination_price_submit_button, "field 'submitBtn'", AppCompatButton.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.dialogListener != null) {target.dialogListener.onSubmitClick();}
          }
        });
    target.submitLoading = Utils.findRequiredViewAsType(source, R.id.dialog_change_destination_price_submit_loading, "field 'submitLoading'", TallanoLoading.class);
    // The cancel button has no dialog field; only its listener is bound, forwarding to
    // onCancelClick.
    view = Utils.findRequiredView(source, R.id.dialog_change_destination_price_cancel_button, "method 'onCancelClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.dialogListener != null) {target.dialogListener.onCancelClick();}
          }
        });
  }

  /**
   * The target is nulled before cleanup, so a repeat call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangeDestinationPriceDialog target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
      this.target = null;

    target.priceCountingTv = null;
    target.priceCurrencyTv = null;
    target.priceGroup = null;
    target.freeRideTv = null;
    target.oldPriceTv = null;
    target.oldPriceCurrencyTv = null;
    target.refreshBtn = null;
    target.expiresInTv = null;
    target.optionsDescTv = null;
    target.serviceTypeIconIv = null;
    target.submitBtn = null;
    target.submitLoading = null;

    // Clearing each listener drops the reference that the view's anonymous listener holds to the
    // dialog.
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
