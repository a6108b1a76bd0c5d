/*
 * Fills and clears the list and empty-group fields of a VoucherView through id lookups, with the
 * view itself as the default source.
 */
package cab.tallano.passenger.units.voucher_platform.inner_views;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoucherView_ViewBinding implements Unbinder {
	private VoucherView target;

	public VoucherView_ViewBinding(VoucherView target) {
		this(target, target);
	}

	public VoucherView_ViewBinding(VoucherView target, View source) {
		this.target = target;

		// A missing id or a view of another type throws IllegalStateException naming the quoted
		// field.
		target.voucherRecyclerView = Utils.findRequiredViewAsType(source, R.id.voucher_recycler_view,
			"field 'voucherRecyclerView'", RecyclerView.class);
		target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.voucher_empty_view_group, "field 'emptyLayout'",
			Group.class);
	}

	@Override
	public void unbind() {
		VoucherView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Set to null before the fields so a repeated unbind trips the check above.
		this.target = null;

		target.voucherRecyclerView = null;
		target.emptyLayout = null;
	}
}
