/*
 * Our stand-in for Pager of androidx paging 3 (not served here): only the members the app calls. Its
 * flow gives one PagingData; the adapter that is handed it asks the factory's source for pages.
 */
package androidx.paging;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class Pager<Key, Value> {
    final PagingConfig config;
    final Function0<PagingSource<Key, Value>> pagingSourceFactory;

    public Pager(PagingConfig config, Function0<PagingSource<Key, Value>> pagingSourceFactory) {
        this.config = config;
        this.pagingSourceFactory = pagingSourceFactory;
    }

    public Flow<PagingData<Value>> getFlow() {
        return FlowKt.flowOf(new PagingData<>(this));
    }
}
