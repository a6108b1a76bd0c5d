/*
 * Sets the adapter's expanded flag and calls notifyDataSetChanged so its views refresh; clicking
 * again leaves the flag true.
 */
package app.frequent.listeners;

import android.view.View;

public final class ExpandClickListener implements View.OnClickListener {
    public final SearchResultsAdapter adapter;

    public ExpandClickListener(SearchResultsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public final void onClick(View v) {
        adapter.expanded = true;
        adapter.notifyDataSetChanged();
    }
}
