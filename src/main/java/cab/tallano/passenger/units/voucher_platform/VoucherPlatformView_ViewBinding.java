/*
 * Fills the view fields of a VoucherPlatformView from ids in a source hierarchy and later clears
 * them. The constructor must run first, and unbind then releases the stored views and works only
 * once per instance.
 */
package cab.tallano.passenger.units.voucher_platform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class VoucherPlatformView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private VoucherPlatformView target;

  public VoucherPlatformView_ViewBinding(VoucherPlatformView target) {
    // Uses the target as its own source, so ids are searched within the view's own children.
    this(target, target);
  }

  public VoucherPlatformView_ViewBinding(VoucherPlatformView target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type, so binding stops at the first absent view.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.view_voucher_container, "field 'rootContainer'", ViewGroup.class);
    target.voucherPlatformViewPager = Utils.findRequiredViewAsType(source, R.id.voucher_platform_view_pager, "field 'voucherPlatformViewPager'", ViewPager.class);
    target.voucherPlatformTabLayout = Utils.findRequiredViewAsType(source, R.id.voucher_platform_tab_layout, "field 'voucherPlatformTabLayout'", TabLayout.class);
    // Required lookup; the app bar itself is not stored on the target.
    AppBarLayout appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.voucherPlatformContainer = Utils.findRequiredViewAsType(source, R.id.voucher_platform_ll, "field 'voucherPlatformContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoucherPlatformView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails the check above instead of repeating
    // the work.
    this.target = null;

    target.collapsingToolbar = null;
    target.rootContainer = null;
    target.voucherPlatformViewPager = null;
    target.voucherPlatformTabLayout = null;
    target.voucherPlatformContainer = null;
  }
}
