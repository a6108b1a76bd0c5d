/* Our stand-in for PagingConfig of androidx paging 3 (not served here): the size of a page. */
package androidx.paging;

public final class PagingConfig {
    public final int pageSize;

    public PagingConfig(int pageSize) {
        this.pageSize = pageSize;
    }
}
