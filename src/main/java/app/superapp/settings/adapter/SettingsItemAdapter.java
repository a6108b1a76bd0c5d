/*
 * Displays the settings rows in a RecyclerView and reports which item was tapped.
 * SelectableSettingViewHolder serves every view type. Each holder gets a callback that looks up
 * the holder's position at click time and passes that row's item to onAdapterItemClick, if one is
 * set. The list is kept by reference, so its owner changes it in place and then notifies the
 * changed position.
 */
package app.superapp.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.settings.item.SelectableSetting;
import app.settings.item.SettingsItem;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SettingsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<SettingsItem> items;
    public Function1<? super SettingsItem, Unit> onAdapterItemClick;

    public SettingsItemAdapter(List<? extends SettingsItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // The list is cast, not copied, so later binds read whatever its owner has written into
        // it.
        this.items = (List<SettingsItem>) list;
    }

    public final SelectableSettingViewHolder createViewHolder(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = R.layout.super_app_item_selectable_setting;
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the inflated row its layout params.
        View view = from.inflate(i, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");

        final SelectableSettingViewHolder holder = new SelectableSettingViewHolder(view);
        // Forwards the clicked row's item to the adapter's click callback
        holder.setOnItemClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Read at click time, so a callback set after the holder was created still
                // receives clicks.
                Function1<SettingsItem, Unit> onAdapterItemClick = SettingsItemAdapter.this.getOnAdapterItemClick();
                int position = holder.getAdapterPosition();
                // NO_POSITION occurs while the holder is detached or its item is being removed;
                // such clicks are dropped rather than indexing the list with -1.
                if (onAdapterItemClick != null && position != RecyclerView.NO_POSITION) {
                    onAdapterItemClick.invoke(SettingsItemAdapter.this.getItems().get(position));
                }
                return Unit.INSTANCE;
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end, or any position when the list is empty, return -1 instead of
        // throwing.
        if (!this.items.isEmpty() && this.items.size() > position) {
            return this.items.get(position).getViewHolderType();
        }
        return -1;
    }

    public final List<SettingsItem> getItems() {
        return this.items;
    }

    public final Function1<SettingsItem, Unit> getOnAdapterItemClick() {
        return (Function1<SettingsItem, Unit>) this.onAdapterItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Items bound here must be SelectableSetting instances, or the cast throws
        // ClassCastException.
        if (viewHolder instanceof SelectableSettingViewHolder) {
            ((SelectableSettingViewHolder) viewHolder).bind((SelectableSetting) this.items.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SelectableSettingViewHolder selectableSettingViewHolder;
        // Both branches build the same holder, so every view type, including -1, gets a selectable
        // row.
        if (i == 1) {
            selectableSettingViewHolder = createViewHolder(viewGroup);
        } else {
            selectableSettingViewHolder = createViewHolder(viewGroup);
        }
        return selectableSettingViewHolder;
    }

    public final void setOnAdapterItemClick(Function1<? super SettingsItem, Unit> function1) {
        this.onAdapterItemClick = function1;
    }
}
