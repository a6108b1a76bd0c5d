/*
 * A ConstraintLayout that inflates the voucher layout into itself, binds its list and empty-state
 * group, and toggles between them. Each constructor calls initView, so the list has its layout
 * manager before any adapter is set.
 */
package cab.tallano.passenger.units.voucher_platform.inner_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.cab.servicetype.VoucherAdapter;
import app.ui.animation.ViewExtensions;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VoucherView extends ConstraintLayout {

	@BindView(R.id.voucher_recycler_view)
	public RecyclerView voucherRecyclerView;

	@BindView(R.id.voucher_empty_view_group)
	public Group emptyLayout;

	public VoucherView(Context context) {
		super(context);
		initView(context);
	}

	public VoucherView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public VoucherView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public VoucherView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}

	/**
	 * Inflation must precede ButterKnife.bind, which finds the children by id, and the layout
	 * manager can only be set once bind has filled voucherRecyclerView.
	 */
	public final void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_voucher, this);

		ButterKnife.bind(this);

		// Vertical and not reversed: the first voucher is drawn at the top.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
		voucherRecyclerView.setLayoutManager(linearLayoutManager);
	}

	public void setAdapter(VoucherAdapter voucherAdapter) {
		voucherRecyclerView.setAdapter(voucherAdapter);
	}

	/**
	 * The two calls act on opposite views, so showEmptyList and hideEmptyList are exact mirrors of
	 * each other.
	 */
	public void showEmptyList() {
		ViewExtensions.visible(emptyLayout);
		ViewExtensions.gone(voucherRecyclerView);
	}

	public void hideEmptyList() {
		ViewExtensions.gone(emptyLayout);
		ViewExtensions.visible(voucherRecyclerView);
	}
}
