/*
 * Our stand-in for PagingDataAdapter of androidx paging 3 (not served here): only the members the app
 * calls. Given a PagingData it loads the first page from a new paging source (on an I/O thread,
 * answered on the main thread), the next page when a row near the end is bound, reports its load
 * states to its listeners, and retries the load that failed.
 */
package androidx.paging;

import androidx.lifecycle.Lifecycle;
import androidx.paging.rxjava2.RxPagingSource;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class PagingDataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final LoadState IDLE = new LoadState.NotLoading(false);

    private final List<T> items = new ArrayList<>();
    private final List<Function1<CombinedLoadStates, Unit>> listeners = new CopyOnWriteArrayList<>();
    private PagingData<T> data;
    private PagingSource<Object, T> source;
    private Object nextKey;
    private LoadState refresh = IDLE;
    private LoadState append = IDLE;
    private Disposable load;
    private final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());

    protected PagingDataAdapter(DiffUtil.ItemCallback<T> diffCallback) {
    }

    public final void submitData(Lifecycle lifecycle, PagingData<T> pagingData) {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        data = pagingData;
        refresh();
    }

    /** Paging 3's suspending form, called from a coroutine; here it starts the loads and returns. */
    public final void submitData(PagingData<T> pagingData) {
        data = pagingData;
        refresh();
    }

    /** Loads the list again from its first page. */
    public final void refresh() {
        if (data == null) return;
        if (load != null) load.dispose();
        source = data.pager.pagingSourceFactory.invoke();
        int size = items.size();
        items.clear();
        if (size > 0) notifyItemRangeRemoved(0, size);
        nextKey = null;
        append = IDLE;
        loadPage(true);
    }

    /** Runs again the load that failed, if one did. */
    public final void retry() {
        if (refresh instanceof LoadState.Error) loadPage(true);
        else if (append instanceof LoadState.Error) loadPage(false);
    }

    private void loadPage(boolean first) {
        PagingSource<Object, T> from = source;
        if (!(from instanceof RxPagingSource)) return;
        if (first) refresh = LoadState.Loading.INSTANCE;
        else append = LoadState.Loading.INSTANCE;
        dispatch();
        PagingSource.LoadParams<Object> params = new PagingSource.LoadParams<>(first ? null : nextKey, data.pager.config.pageSize);
        load = ((RxPagingSource<Object, T>) from).loadSingle(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onLoaded(from, first, result), error -> onLoaded(from, first, new PagingSource.LoadResult.Error<>(error)));
    }

    private void onLoaded(PagingSource<Object, T> from, boolean first, PagingSource.LoadResult<Object, T> result) {
        if (from != source) return;
        if (result instanceof PagingSource.LoadResult.Page) {
            PagingSource.LoadResult.Page<Object, T> page = (PagingSource.LoadResult.Page<Object, T>) result;
            int start = items.size();
            items.addAll(page.data);
            nextKey = page.nextKey;
            if (!page.data.isEmpty()) notifyItemRangeInserted(start, page.data.size());
            LoadState done = new LoadState.NotLoading(page.nextKey == null);
            if (first) refresh = new LoadState.NotLoading(false);
            append = done;
        } else {
            LoadState failed = new LoadState.Error(((PagingSource.LoadResult.Error<Object, T>) result).throwable);
            if (first) refresh = failed;
            else append = failed;
        }
        dispatch();
    }

    private void dispatch() {
        LoadStates states = new LoadStates(refresh, new LoadState.NotLoading(true), append);
        CombinedLoadStates combined = new CombinedLoadStates(states);
        for (Function1<CombinedLoadStates, Unit> listener : listeners) listener.invoke(combined);
    }

    /** The item at [position]; binding one of the last rows asks for the next page. */
    protected final T getItem(int position) {
        if (position >= items.size() - 1 && nextKey != null && append instanceof LoadState.NotLoading
                && refresh instanceof LoadState.NotLoading) {
            // Not while the list lays out: the footer changes with the load state.
            append = LoadState.Loading.INSTANCE;
            main.post(() -> loadPage(false));
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void addLoadStateListener(Function1<CombinedLoadStates, Unit> listener) {
        listeners.add(listener);
    }

    public final void removeLoadStateListener(Function1<CombinedLoadStates, Unit> listener) {
        listeners.remove(listener);
    }

    /** This adapter followed by [footer], which shows the state of the loads after the list. */
    public final ConcatAdapter withLoadStateFooter(LoadStateAdapter<?> footer) {
        addLoadStateListener(states -> {
            footer.setLoadState(states.getAppend());
            return Unit.INSTANCE;
        });
        return new ConcatAdapter(this, footer);
    }
}
