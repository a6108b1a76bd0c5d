/* Our stand-in for RxPagingSource of androidx paging-rxjava2 (not served here): a source whose loads are Singles. */
package androidx.paging.rxjava2;

import androidx.paging.PagingSource;

import io.reactivex.Single;

public abstract class RxPagingSource<Key, Value> extends PagingSource<Key, Value> {
    public abstract Single<LoadResult<Key, Value>> loadSingle(LoadParams<Key> params);
}
