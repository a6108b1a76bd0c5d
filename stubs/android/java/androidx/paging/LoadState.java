/*
 * Our stand-in for LoadState of androidx paging 3, which Maven Central doesn't serve here (only paging
 * 2.1.2): only the members the app calls. The state of one kind of load: not loading (with whether
 * the end of the list was reached), loading, or failed.
 */
package androidx.paging;

public abstract class LoadState {
    private final boolean endOfPaginationReached;

    LoadState(boolean endOfPaginationReached) {
        this.endOfPaginationReached = endOfPaginationReached;
    }

    public final boolean getEndOfPaginationReached() {
        return endOfPaginationReached;
    }

    public static final class NotLoading extends LoadState {
        public NotLoading(boolean endOfPaginationReached) {
            super(endOfPaginationReached);
        }
    }

    public static final class Loading extends LoadState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(false);
        }
    }

    public static final class Error extends LoadState {
        private final Throwable error;

        public Error(Throwable error) {
            super(false);
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}
