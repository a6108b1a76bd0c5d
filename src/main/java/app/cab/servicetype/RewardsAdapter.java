/*
 * Shows a mixed list of rewards, discounts and compounds, each wrapped in a RewardsModel whose
 * integer type picks both the layout and the holder. onCreateViewHolder and onBindViewHolder use
 * the same three-way test, so a holder created for a type is always bound with that type's data.
 * The copy and more-info listeners set on the adapter are handed to every holder on each bind and
 * may be null.
 */
package app.cab.servicetype;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.ui.animation.ViewExtensions;

import cab.snapp.passenger.data.models.Compound;
import cab.tallano.passenger.data.models.Discount;
import cab.tallano.passenger.data.models.Reward;
import cab.tallano.passenger.data.models.RewardsModel;

import java.util.ArrayList;

public class RewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backend labels separate parts with this character; holders replace it with VIEW_TEXT_DIVIDER
     * before display.
     */
    public static String BACKEND_TEXT_DIVIDER_CHARACTER = "#";
    public static String VIEW_TEXT_DIVIDER = "  | ";
    /**
     * Type codes returned by RewardsModel.getType; any value other than REWARD_TYPE or
     * DISCOUNT_TYPE is treated as a compound.
     */
    public static int REWARD_TYPE = 0;
    public static int DISCOUNT_TYPE = 1;
    public static int COMPOUND_TYPE = 2;
    public ArrayList<RewardsModel> items;
    public CopyClickListener copyClickAction;
    /**
     * Shared by every holder; a change reaches a row only when that row is bound again.
     */
    public MoreInfoClickListener moreInfoClickAction;

    public RewardsAdapter(ArrayList<RewardsModel> items) {
        this.items = items;
    }

    public ArrayList<RewardsModel> getItems() {
        return items;
    }

    public CopyClickListener getCopyClickAction() {
        return copyClickAction;
    }

    public void setCopyClickAction(CopyClickListener copyClickAction) {
        this.copyClickAction = copyClickAction;
    }

    public MoreInfoClickListener getMoreInfoClickAction() {
        return moreInfoClickAction;
    }

    public void setMoreInfoClickAction(MoreInfoClickListener moreInfoClickAction) {
        this.moreInfoClickAction = moreInfoClickAction;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type is the view type, which RecyclerView passes to onCreateViewHolder for
        // this position.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context mContext = holder.itemView.getContext();
        RewardsModel model = items.get(position);
        // The casts rely on getData returning the class that matches the type code, for example a
        // Reward for type 0.
        if (model.getType() == REWARD_TYPE) {
            ((RewardViewHolder) holder).bind((Reward) model.getData(), mContext, getCopyClickAction(), getMoreInfoClickAction());
        } else if (model.getType() == DISCOUNT_TYPE) {
            ((DiscountViewHolder) holder).bind((Discount) model.getData(), mContext, getCopyClickAction(), getMoreInfoClickAction());
        } else {
            ((CompoundViewHolder) holder).bind((Compound) model.getData(), mContext, getCopyClickAction(), getMoreInfoClickAction());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == REWARD_TYPE) {
            View view = ViewExtensions.inflate(parent.getContext(), R.layout.item_reward, parent, false);
            return new RewardViewHolder(view);
        } else if (viewType == DISCOUNT_TYPE) {
            View view = ViewExtensions.inflate(parent.getContext(), R.layout.item_discount, parent, false);
            return new DiscountViewHolder(view);
        } else {
            View view = ViewExtensions.inflate(parent.getContext(), R.layout.item_compound, parent, false);
            return new CompoundViewHolder(view);
        }

    }

    /**
     * item is the bound object and type one of the type codes; RewardClickListener passes a Reward
     * with REWARD_TYPE.
     */
    public interface MoreInfoClickListener {
        void onClick(Object item, int type);
    }

    public interface CopyClickListener {
        void onClick(String text, int type);
    }
}
