/*
 * Our stand-in for LoadStates of androidx paging 3 (not served here): the states of the first load,
 * of loads before the list and of loads after it.
 */
package androidx.paging;

public class LoadStates {
    private final LoadState refresh;
    private final LoadState prepend;
    private final LoadState append;

    public LoadStates(LoadState refresh, LoadState prepend, LoadState append) {
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
    }

    public LoadState getRefresh() {
        return refresh;
    }

    public LoadState getPrepend() {
        return prepend;
    }

    public LoadState getAppend() {
        return append;
    }
}
