/*
 * Wires a HomeView's child views and its more-button click into the view's own fields, and undoes
 * that wiring on unbind. The constructor looks each view up by id under the source view and
 * assigns it straight into the target's fields, so those fields must be non-private and of the
 * listed types. unbind may run only once per binding. After it, the target fields are null and the
 * button no longer calls back.
 */
package cab.snapp.superapp.units.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class HomeView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HomeView target;

  /**
   * Kept only so unbind can detach the click listener installed in the constructor.
   */
  private View view7f0a03cd;

  public HomeView_ViewBinding(HomeView target) {
    // The HomeView itself is passed as the source, so lookups search its own subtree.
    this(target, target);
  }

  public HomeView_ViewBinding(final HomeView target, View source) {
    this.target = target;

    View view;
    // Optional lookups give null when the layout lacks the id, so code using these fields must
    // handle null.
    target.homeRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view_home, "field 'homeRecyclerView'", RecyclerView.class);
    // This lookup is required and throws if the layout has no more button, naming the bound method
    // in the message.
    view = Utils.findRequiredView(source, R.id.home_more_btn, "method 'onClickMoreButton'");
    target.homeMoreButton = Utils.castView(view, R.id.home_more_btn, "field 'homeMoreButton'", AppCompatTextView.class);
    view7f0a03cd = view;
    // The debouncing listener drops rapid repeat taps, so a quick burst calls onClickMoreButton
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreButton();
      }
    });
    target.bottomBarCardView = Utils.findOptionalViewAsType(source, R.id.floating_bottom_bar_cardview, "field 'bottomBarCardView'", CardView.class);
    target.serviceOneView = Utils.findOptionalViewAsType(source, R.id.service_item_one, "field 'serviceOneView'", ConstraintLayout.class);
    target.serviceTwoView = Utils.findOptionalViewAsType(source, R.id.service_item_two, "field 'serviceTwoView'", ConstraintLayout.class);
    target.serviceThreeView = Utils.findOptionalViewAsType(source, R.id.service_item_three, "field 'serviceThreeView'", ConstraintLayout.class);
    target.serviceFourView = Utils.findOptionalViewAsType(source, R.id.service_item_four, "field 'serviceFourView'", ConstraintLayout.class);
    target.bottomBarLayout = Utils.findOptionalViewAsType(source, R.id.bottom_bar_layout, "field 'bottomBarLayout'", ConstraintLayout.class);
    // This is a plain findViewById with no type check, and it gives null when the id is absent.
    target.bottomBarGradientBackgroundView = source.findViewById(R.id.bottom_bar_gradient_background);
  }

  @Override
  public void unbind() {
    HomeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails fast at the check above.
    this.target = null;

    target.homeRecyclerView = null;
    target.homeMoreButton = null;
    target.bottomBarCardView = null;
    target.serviceOneView = null;
    target.serviceTwoView = null;
    target.serviceThreeView = null;
    target.serviceFourView = null;
    target.bottomBarLayout = null;
    target.bottomBarGradientBackgroundView = null;

    // Removing the listener stops the anonymous class from keeping the target reachable through
    // the button.
    view7f0a03cd.setOnClickListener(null);
    view7f0a03cd = null;
  }
}
