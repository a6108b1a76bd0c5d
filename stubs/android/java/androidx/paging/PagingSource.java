/*
 * Our stand-in for PagingSource of androidx paging 3 (not served here): only the members the app
 * calls. Loads go through the Rx form (rxjava2.RxPagingSource).
 */
package androidx.paging;

import java.util.List;

public abstract class PagingSource<Key, Value> {

    /** What one load asks for: the page's key (null for the first page) and its size. */
    public static final class LoadParams<Key> {
        private final Key key;
        private final int loadSize;

        LoadParams(Key key, int loadSize) {
            this.key = key;
            this.loadSize = loadSize;
        }

        public Key getKey() {
            return key;
        }

        public int getLoadSize() {
            return loadSize;
        }
    }

    /** A load's outcome: a page with the keys of its neighbours (null where there is none), or an error. */
    public abstract static class LoadResult<Key, Value> {
        public static final class Page<Key, Value> extends LoadResult<Key, Value> {
            public final List<Value> data;
            public final Key prevKey;
            public final Key nextKey;

            public Page(List<Value> data, Key prevKey, Key nextKey) {
                this.data = data;
                this.prevKey = prevKey;
                this.nextKey = nextKey;
            }
        }

        public static final class Error<Key, Value> extends LoadResult<Key, Value> {
            public final Throwable throwable;

            public Error(Throwable throwable) {
                this.throwable = throwable;
            }
        }
    }
}
