/*
 * Binds the home pager view's pager and bottom bar from a source view, by default the view itself,
 * and sets both fields back to null on unbind.
 */
package cab.tallano.superapp.units.home_pager;

import android.view.View;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cab.tallano.snappuikit_old.ScrollableViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomePagerView_ViewBinding implements Unbinder {
  private HomePagerView target;

  public HomePagerView_ViewBinding(HomePagerView target) {
    this(target, target);
  }

  public HomePagerView_ViewBinding(HomePagerView target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout or the view has another type, so
    // a layout lacking either view fails at binding time.
    target.superAppViewPager = Utils.findRequiredViewAsType(source, R.id.super_app_view_pager, "field 'superAppViewPager'", ScrollableViewPager.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.super_app_nav_view, "field 'navigationView'",
        BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    HomePagerView target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superAppViewPager = null;
    target.navigationView = null;
  }
}
