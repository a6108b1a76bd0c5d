/*
 * Fills and clears the two view fields of a RewardView, the list and the empty-state group, by id
 * lookups in a source hierarchy.
 */
package cab.tallano.passenger.units.voucher_platform.inner_views;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RewardView_ViewBinding implements Unbinder {
  private RewardView target;

  public RewardView_ViewBinding(RewardView target) {
    this(target, target);
  }

  public RewardView_ViewBinding(RewardView target, View source) {
    this.target = target;

    target.rewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_recycler_view, "field 'rewardRecyclerView'", RecyclerView.class);
    // Throws IllegalStateException naming the field if this id is absent or not a Group.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_reward_views_group, "field 'emptyLayout'", Group.class);
  }

  @Override
  public void unbind() {
    RewardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so calling unbind twice throws instead of clearing again.
    this.target = null;

    target.rewardRecyclerView = null;
    target.emptyLayout = null;
  }
}
