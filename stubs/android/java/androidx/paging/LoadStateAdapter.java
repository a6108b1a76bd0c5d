/*
 * Our stand-in for LoadStateAdapter of androidx paging 3 (not served here): one row while its load
 * state is loading or failed, none otherwise.
 */
package androidx.paging;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one row while loading or failed; paging 3 lets a subclass override displayLoadStateAsItem
 * to change that choice, but here it is fixed.
 */
public abstract class LoadStateAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private LoadState loadState = new LoadState.NotLoading(false);

    public final LoadState getLoadState() {
        return loadState;
    }

    public final void setLoadState(LoadState state) {
        boolean had = shows(loadState);
        boolean has = shows(state);
        loadState = state;
        if (had && !has) notifyItemRemoved(0);
        else if (!had && has) notifyItemInserted(0);
        else if (had) notifyItemChanged(0);
    }

    private static boolean shows(LoadState state) {
        return state instanceof LoadState.Loading || state instanceof LoadState.Error;
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, LoadState loadState);

    public abstract void onBindViewHolder(VH holder, LoadState loadState);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, loadState);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, loadState);
    }

    @Override
    public final int getItemCount() {
        return shows(loadState) ? 1 : 0;
    }
}
