/*
 * Holds a load status and, for failures, a message. LOADED and LOADING are shared instances that
 * carry no message. error builds a new FAILED instance on each call. hasError is true only for
 * FAILED.
 */
package app.bill.history;

/**
 * Helper class for providing information about data loading status.
 */
public class LoadingState {
    public LoadStatus status;
    /**
     * Error message when status is {@link LoadStatus#FAILED}
     */
    public String errorMessage;
    public LoadingState(LoadStatus status) {
        this.status = status;
    }
    public LoadingState(LoadStatus status, String errorMessage) {
        this.status = status;
        this.errorMessage = errorMessage;
    }

    public enum LoadStatus {
        RUNNING,
        SUCCESS,
        FAILED
    }

    /**
     * One shared instance per constant. Its fields are public, so writing to them changes the
     * state seen by every holder.
     */
    public static final LoadingState LOADED;
    public static final LoadingState LOADING;

    static {
        LOADED = new LoadingState(LoadStatus.SUCCESS);
        LOADING = new LoadingState(LoadStatus.RUNNING);
    }
    /**
     * msg may be null. hasError still returns true, since it checks only status.
     */
    public static LoadingState error(String msg) {
        return new LoadingState(LoadStatus.FAILED, msg);
    }

    public boolean hasError() {
        return status == LoadStatus.FAILED;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
