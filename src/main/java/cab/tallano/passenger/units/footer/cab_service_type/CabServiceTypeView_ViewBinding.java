/*
 * Binds CabServiceTypeView's fields and click handlers to its inflated layout, and undoes that in
 * unbind. The constructor finds each required id under source and stores the typed views into
 * target. For five clickable ids it installs a DebouncingOnClickListener that forwards to a method
 * on target. Those five views are also kept in private fields so unbind can remove their listeners
 * after clearing target's fields. The expand layout and retry views only get listeners and have no
 * field on target.
 */
package cab.tallano.passenger.units.footer.cab_service_type;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.passenger.units.footer.RideUpdateMessageView;

public final class CabServiceTypeView_ViewBinding implements Unbinder {
  private CabServiceTypeView target;

  /**
   * Each of these five fields holds a click source so unbind can clear its listener. They are
   * nulled once that is done.
   */
  private View optionsButtonContainerView;

  private View promoButtonContainerView;

  private View actionButtonView;

  private View expandLayoutView;

  private View connectionErrorRetryView;

  public CabServiceTypeView_ViewBinding(CabServiceTypeView target) {
    this(target, target);
  }

  public CabServiceTypeView_ViewBinding(final CabServiceTypeView target, View source) {
    this.target = target;

    // Reused for each clickable lookup, one id after another.
    View view;
    target.rideMessageLayout = Utils.findRequiredViewAsType(source, R.id.view_cab_service_type_service_types_tooltips_layout, "field 'rideMessageLayout'", RideUpdateMessageView.class);
    target.categoryViewPager = Utils.findRequiredViewAsType(source, R.id.view_cab_service_type_categories_view_pager, "field 'categoryViewPager'", ViewPager.class);
    target.optionsButton = Utils.findRequiredViewAsType(source, R.id.view_cab_service_type_options_button, "field 'optionsButton'", AppCompatTextView.class);
    target.optionsButtonCounter = Utils.findRequiredViewAsType(source, R.id.view_cab_service_type_options_button_counter, "field 'optionsButtonCounter'", AppCompatTextView.class);
    // The description string appears in the exception raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.view_cab_service_type_options_button_container, "field 'optionsButtonContainer' and method 'onOptionsClicked'");
    target.optionsButtonContainer = view;
    optionsButtonContainerView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, then calls
    // target.onOptionsClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_cab_service_type_promo_button_container, "field 'promoButtonContainer' and method 'onPromoClicked'");
    target.promoButtonContainer = view;
    promoButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPromoClicked();
      }
    });
    target.promoButton = Utils.findRequiredViewAsType(source, R.id.view_cab_service_type_promo_button, "field 'promoButton'", AppCompatTextView.class);
    target.promoButtonCheck = Utils.findRequiredViewAsType(source, R.id.view_cab_service_type_promo_check_iv, "field 'promoButtonCheck'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.view_cab_service_type_action_button, "field 'actionButton' and method 'onActionClicked'");
    // Looked up once as a plain View and then cast, so the same object serves as both the typed
    // field and the click source.
    target.actionButton = Utils.castView(view, R.id.view_cab_service_type_action_button, "field 'actionButton'", AppCompatButton.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActionClicked();
      }
    });
    // Bound only for its click handler, so target gets no field for it.
    view = Utils.findRequiredView(source, R.id.view_cab_service_type_expand_layout, "method 'onExpandClicked'");
    expandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExpandClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_cab_service_type_connection_error_retry, "method 'onRetryCategoriesClicked'");
    connectionErrorRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryCategoriesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CabServiceTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.rideMessageLayout = null;
    target.categoryViewPager = null;
    target.optionsButton = null;
    target.optionsButtonCounter = null;
    target.optionsButtonContainer = null;
    target.promoButtonContainer = null;
    target.promoButton = null;
    target.promoButtonCheck = null;
    target.actionButton = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the final
    // target.
    optionsButtonContainerView.setOnClickListener(null);
    optionsButtonContainerView = null;
    promoButtonContainerView.setOnClickListener(null);
    promoButtonContainerView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    expandLayoutView.setOnClickListener(null);
    expandLayoutView = null;
    connectionErrorRetryView.setOnClickListener(null);
    connectionErrorRetryView = null;
  }
}
