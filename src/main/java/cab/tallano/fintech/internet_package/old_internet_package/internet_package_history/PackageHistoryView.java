/*
 * A LinearLayout that shows a paged list of package-history entries and swaps it for an empty
 * placeholder when asked. ButterKnife fills the three bound fields in onFinishInflate, so
 * setAdapter, showEmptyView and hideEmptyView only work after inflation has finished. When the
 * last row scrolls into view, the view adds a shimmer row and asks the presenter's interactor for
 * the next page. It does this only while the presenter's requesting flag is false. Back clicks are
 * passed to the presenter.
 */
package cab.tallano.fintech.internet_package.old_internet_package.internet_package_history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;

import internet.packagehistory.PackageHistoryAdapter;
import internet.packagehistory.PackageHistoryPresenter;

public class PackageHistoryView extends LinearLayout implements BaseView<PackageHistoryPresenter> {
    @BindView(R.id.backLayout)
    public View backView;

    @BindView(R.id.package_history_empty_layout)
    public View emptyView;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Assigned through setPresenter. The scroll listener reads it without a null check, so it has
     * to be set before the list can scroll.
     */
    public PackageHistoryPresenter presenter;
    /**
     * Holds the ButterKnife binding created in onFinishInflate, so the caller can release the view
     * references later.
     */
    public Unbinder unbinder;

    public PackageHistoryView(Context context) {
        super(context);
    }

    public PackageHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PackageHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPresenter(PackageHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.backLayout)
    public void onBackClick() {
        if (presenter != null) {
            presenter.onBackClicked();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binds this view as both target and source. The bound fields are null until this line has
        // run, and the scroll listener below needs recyclerView.
        unbinder = ButterKnife.bind(this, this);
        // Loads the next page once the last item becomes visible
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires on every scroll event while the last row is visible. With 10 items, a last
                // visible position of 9 passes the check.
                if (linearLayoutManager != null && adapter != null && linearLayoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // onScrolled keeps firing while the bottom stays visible, so without this flag
                    // each event would add another shimmer and another page request.
                    if (!presenter.requesting) {
                        presenter.adapter.addShimmers(1);
                        if (presenter.getInteractor() != null) {
                            presenter.getInteractor().requestNextPage();
                        }
                    }
                }
            }
        });

    }

    public void setAdapter(PackageHistoryAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Switches between the list and the placeholder by setting opposite visibilities on the two
     * views; hideEmptyView below does the reverse.
     */
    public void showEmptyView() {
        recyclerView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

    public void hideEmptyView() {
        recyclerView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
    }
}
