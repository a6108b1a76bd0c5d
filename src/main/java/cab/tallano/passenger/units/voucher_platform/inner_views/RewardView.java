/*
 * A ConstraintLayout that inflates the reward layout into itself, binds its list and empty-state
 * group, and shows one or the other. Every constructor goes through initView, so the list already
 * has a vertical layout manager before setAdapter, showEmptyList or hideEmptyList can be called.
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

import app.cab.servicetype.RewardsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RewardView extends ConstraintLayout {

    @BindView(R.id.reward_recycler_view)
    public RecyclerView rewardRecyclerView;
    @BindView(R.id.empty_reward_views_group)
    public Group emptyLayout;

    public RewardView(Context context) {
        super(context);
        initView(context);
    }

    public RewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RewardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Order matters: inflating attaches the children to this view, binding then finds them by id,
     * and rewardRecyclerView is non-null only after binding. Being final, this method cannot be
     * overridden while constructors still run.
     */
    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_reward, this);
        ButterKnife.bind(this);
        // Not reversed, so the adapter's first item sits at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rewardRecyclerView.setLayoutManager(linearLayoutManager);
    }

    public void setAdapter(RewardsAdapter rewardsAdapter) {
        rewardRecyclerView.setAdapter(rewardsAdapter);
    }

    /**
     * GONE takes the list out of layout so the empty group gets its space, and visibility set on a
     * Group applies to every view it references.
     */
    public void showEmptyList() {
        emptyLayout.setVisibility(VISIBLE);
        rewardRecyclerView.setVisibility(GONE);
    }

    public void hideEmptyList() {
        emptyLayout.setVisibility(GONE);
        rewardRecyclerView.setVisibility(VISIBLE);
    }
}
