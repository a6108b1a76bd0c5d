package internet.packages.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cab.snapp.fintech.internet_package.internet_package.packages_list.InternetPackagesListView;

/**
 * Adapter data observer that scrolls the internet packages list to the first inserted item.
 */
public class PackagesScrollListener extends RecyclerView.AdapterDataObserver {

    public final InternetPackagesListView view;

    /**
     * Initializes the observer with the needed dependency.
     *
     * @param view The internet packages list view.
     */
    public PackagesScrollListener(InternetPackagesListView view) {
        this.view = view;
    }

    /**
     * Scrolls so the first inserted item sits at the top with no offset. Any layout manager other
     * than LinearLayoutManager, including null, is left alone.
     */
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);

        RecyclerView.LayoutManager layoutManager = view.zaltaRexRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(positionStart, 0);
        }
    }

}
