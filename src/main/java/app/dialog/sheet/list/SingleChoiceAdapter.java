/*
 * RecyclerView adapter for a searchable list of strings in which the entry equal to selectedItem
 * shows a theme-supplied check icon. filteredItems is either the caller's list itself or a
 * substring-filtered copy built by filterItems(). Clicks do not change selectedItem; each one only
 * emits the row's position and text through a PublishSubject exposed by itemClick(). Unlike the
 * two other list adapters here, nothing is emitted on the first bind.
 */
package app.dialog.sheet.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.core.util.Pair;

import app.dialog.Attr;
import app.dialog.Dimen;
import app.dialog.Id;
import app.dialog.Layout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceViewHolder> {

    public List<String> items;
    public List<String> filteredItems;
    public String selectedItem;
    public io.reactivex.subjects.PublishSubject<Pair<Integer, String>> itemClicks;

    public SingleChoiceAdapter(List<String> items, String selected) {
        // The caller's list is stored by reference, so its later changes show after the next
        // rebind.
        this.items = items;
        this.filteredItems = items;
        this.selectedItem = selected;

        this.itemClicks = io.reactivex.subjects.PublishSubject.create();
    }

    /**
     * Case-sensitive substring match; null entries are left out of the copy, and a null or empty
     * query restores the full list.
     */
    public void filterItems(String query) {
        if (query == null || query.isEmpty() || filteredItems == null) {
            filteredItems = items;
        } else {
            ArrayList<String> fl = new ArrayList<String>();
            for (String item : items) {
                if (item != null && item.contains(query)) {
                    fl.add(item);
                }
            }
            filteredItems = fl;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredItems != null ? filteredItems.size() : 0;
    }

    /**
     * hide() exposes only the Observable side, so callers cannot call onNext on the subject.
     */
    public Observable<Pair<Integer, String>> itemClick() {
        return itemClicks == null ? null : itemClicks.hide();
    }

    @Override
    public void onBindViewHolder(SingleChoiceViewHolder holder, int position) {
        if (filteredItems == null || filteredItems.isEmpty() || filteredItems.size() <= position) {
            return;
        }

        String item = filteredItems.get(position);
        if (item != null) {
            holder.textView.setText(item);
            // Text equality means every row matching selectedItem shows the icon, and a null
            // selectedItem marks none.
            if (item.equals(selectedItem)) {
                holder.iconView.setVisibility(View.VISIBLE);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }

            // The icon is resolved only while the view has no drawable, so a recycled row keeps
            // the one already set.
            if (holder.iconView.getDrawable() == null) {
                Context context = holder.iconView.getContext();
                Drawable image = null;
                if (context != null && context.getTheme() != null) {
                    final int checkIconDefaultResId = Attr.dialogListItemSelectedIcon;
                    final TypedValue iconResId = new TypedValue();
                    // With resolveRefs true the attribute is followed to its final resource; a
                    // zero or -1 id leaves the icon unset.
                    if (context.getTheme().resolveAttribute(checkIconDefaultResId, iconResId, true)) {
                        if (iconResId.resourceId != -1 && iconResId.resourceId != 0) {
                            // AppCompatResources also inflates vector drawables on older platform
                            // versions.
                            image = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconResId.resourceId);
                        }
                    }
                }

                if (image != null) {
                    holder.iconView.setImageDrawable(image);
                }
            }
        }

        if (position == filteredItems.size() - 1) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // The listener captures the bound text but reads the position at click time, which is a
        // row in filteredItems. Example: [Red, Green, Blue] filtered by "re" shows Green at row 0,
        // so a click emits (0, Green).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClicks != null) {
                    itemClicks.onNext(new Pair<>(holder.getAdapterPosition(), item));
                }
            }
        });

        if (holder.mainLayout.getContext() != null && holder.mainLayout.getContext().getResources() != null) {
            // The cast requires mainLayout's parent to be a LinearLayout; both margins are reset
            // to the small base margin each bind.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mainLayout.getLayoutParams();
            params.topMargin = holder.mainLayout.getContext().getResources().getDimensionPixelSize(Dimen.dialog_base_margin_small);
            params.bottomMargin = holder.mainLayout.getContext().getResources().getDimensionPixelSize(Dimen.dialog_base_margin_small);
            holder.mainLayout.setLayoutParams(params);
        }
    }

    @Override
    public SingleChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layout.item_dialog_list, parent, false));
    }

    public class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public LinearLayout mainLayout;
        public MaterialTextView textView;
        public AppCompatImageView iconView;
        public View dividerView;

        public SingleChoiceViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.mainLayout = itemView.findViewById(Id.item_dialog_list_main_layout);
            this.textView = itemView.findViewById(Id.item_dialog_list_tv);
            this.iconView = itemView.findViewById(Id.item_dialog_list_iv);
            this.dividerView = itemView.findViewById(Id.item_dialog_list_divider);
        }
    }
}
