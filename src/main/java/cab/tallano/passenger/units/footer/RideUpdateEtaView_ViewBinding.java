/*
 * Binds the four child views of RideUpdateEtaView by id, and clears them again on unbind.
 */
package cab.tallano.passenger.units.footer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RideUpdateEtaView_ViewBinding implements Unbinder {
  private RideUpdateEtaView target;

  public RideUpdateEtaView_ViewBinding(RideUpdateEtaView target) {
    // Uses the view itself as the root to search for its children.
    this(target, target);
  }

  public RideUpdateEtaView_ViewBinding(RideUpdateEtaView target, View source) {
    this.target = target;

    // Each lookup searches below source and casts to the given class. It fails with the quoted
    // field name if the id is absent or of another type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.view_driver_assign_eta_root, "field 'rootView'", LinearLayout.class);
    target.eta = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_eta_tv, "field 'eta'", AppCompatTextView.class);
    target.timeIc = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_eta_ic, "field 'timeIc'", AppCompatImageView.class);
    target
        .etaMsg = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_eta_msg, "field 'etaMsg'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    RideUpdateEtaView target = this.target;
    // target is nulled below, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.eta = null;
    target.timeIc = null;
    target.etaMsg = null;
  }
}
