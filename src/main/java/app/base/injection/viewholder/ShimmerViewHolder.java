/*
 * A loading placeholder row for a RecyclerView: from inflates the shimmer layout without attaching
 * it to the parent, and bind starts the shimmer animation once the row is bound.
 */
package app.base.injection.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.galdeto.passenger.R;

/** A placeholder row shown while packages load; it shimmers while bound. */
public class ShimmerViewHolder extends RecyclerView.ViewHolder {
    public ShimmerViewHolder(View itemView) {
        super(itemView);
    }

    public static ShimmerViewHolder from(ViewGroup parent) {
        return new ShimmerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_internet_package_shimmer, parent, false));
    }

    public void bind() {
        // Only a ShimmerFrameLayout root can shimmer; any other root stays a still placeholder.
        if (itemView instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) itemView).startShimmer();
        }
    }
}
