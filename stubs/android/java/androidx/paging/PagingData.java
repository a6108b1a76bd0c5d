/* Our stand-in for PagingData of androidx paging 3 (not served here): the pages a Pager will load. */
package androidx.paging;

public final class PagingData<T> {
    final Pager<Object, T> pager;

    @SuppressWarnings("unchecked")
    PagingData(Pager<?, T> pager) {
        this.pager = (Pager<Object, T>) pager;
    }
}
