/*
 * Our stand-in for CombinedLoadStates of androidx paging 3 (not served here): the adapter's load
 * states, with the paging source's own (there is no remote mediator here, so they are the same).
 */
package androidx.paging;

public final class CombinedLoadStates extends LoadStates {
    private final LoadStates source;

    public CombinedLoadStates(LoadStates source) {
        super(source.getRefresh(), source.getPrepend(), source.getAppend());
        this.source = source;
    }

    public LoadStates getSource() {
        return source;
    }
}
