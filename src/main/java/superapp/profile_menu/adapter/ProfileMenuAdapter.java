/*
 * RecyclerView adapter for the profile menu list. It picks a row layout from each item's view
 * type, binds each item to the matching holder and turns a row click into a callback that carries
 * the clicked item. Each holder keeps a click lambda that looks up the holder's current adapter
 * position when tapped. A callback set on the adapter later, or a row that has moved, is therefore
 * still handled.
 */
package superapp.profile_menu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.menu.item.MenuItem2;
import app.menu.item.SimpleProfileMenu;
import app.menu.item.UserProfileMenu;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as passed in, without a copy; the adapter itself never changes it.
     */
    @NotNull
    public final List<MenuItem2> items;
    @Nullable
    public Function1<? super MenuItem2, Unit> onAdapterItemClick;

    public ProfileMenuAdapter(@NotNull List<? extends MenuItem2> items) {
        super();

        this.items = (List<MenuItem2>) items;
    }

    public final void setOnAdapterItemClick(@Nullable Function1<? super MenuItem2, Unit> function) {
        onAdapterItemClick = function;
    }

    @Nullable
    public final Function1<MenuItem2, Unit> getOnAdapterItemClick() {
        return (Function1<MenuItem2, Unit>) onAdapterItemClick;
    }

    @NotNull
    public final List<MenuItem2> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions, including any on an empty list, give -1.
        return !items.isEmpty()
                && items.size() > position ? items.get(position).getViewHolderType() : -1;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 is the user row; every other value, including -1, gets the simple row layout.
        if (viewType == 0) {
            final UserMenuViewHolder userViewHolder = new UserMenuViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.super_app_item_profile_menu_user, viewGroup, false));
            viewHolder = userViewHolder;
            // The position is read at click time, and a negative one, as for a holder that is no
            // longer bound, is ignored so get() is never called with it.
            userViewHolder.setOnItemClick(() -> {
                final Function1<MenuItem2, Unit> it = getOnAdapterItemClick();
                if (it != null && userViewHolder.getAdapterPosition() >= 0) {
                    it.invoke(getItems().get(userViewHolder.getAdapterPosition()));
                }

                return Unit.INSTANCE;
            });
        } else {
            final SimpleMenuViewHolder simpleViewHolder = new SimpleMenuViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.super_app_item_profile_menu, viewGroup, false));
            viewHolder = simpleViewHolder;
            simpleViewHolder.setOnItemClick(() -> {
                final Function1<MenuItem2, Unit> it = getOnAdapterItemClick();
                if (it != null && simpleViewHolder.getAdapterPosition() >= 0) {
                    it.invoke(getItems().get(simpleViewHolder.getAdapterPosition()));
                }

                return Unit.INSTANCE;
            });
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int pos) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The item at pos must be a UserProfileMenu for the user holder and a SimpleProfileMenu
        // for the simple one, or the cast throws ClassCastException.
        if (holder instanceof UserMenuViewHolder) {
            ((UserMenuViewHolder) holder).bind((UserProfileMenu) items.get(pos));
        }

        if (holder instanceof SimpleMenuViewHolder) {
            ((SimpleMenuViewHolder) holder).bind((SimpleProfileMenu) items.get(pos));
        }
    }
}
