/*
 * Feeds the home screen's RecyclerView from one ordered list of PresentationBase sections. It maps
 * each section class to a view type from 0 to 5, inflates that type's layout and binds the section
 * with the shared click listener. Banner sections keep their scroll position across recycling:
 * onViewRecycled stores a LayoutManager state or a pager page in savedStates under the holder's
 * position, and onBindViewHolder hands it back. The update and set methods edit the list, keep
 * savedStates keys aligned with positions and send the matching notify call. The credit and point
 * methods expect a PromotionItem at index 0, and updateRideItem puts the ride card right after it.
 */
package app.superapp.home.view;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.syribex.model.BannerPagerItem;
import app.syribex.model.BannersItem;
import app.syribex.model.BaseServicePresentation;
import app.syribex.model.CabRideStateItem;
import app.syribex.model.SyriBex;
import app.syribex.model.SyriBexItem;
import app.syribex.model.ItemHeader;
import app.syribex.model.PresentationBase;
import app.syribex.model.PromotionItem;
import app.syribex.model.ServiceBanner;
import app.syribex.model.ServicePresentation;
import app.syribex.model.ServicesItem;

import app.ride.state.holder.BannerViewHolder;
import app.ride.state.holder.BannersViewHolder;
import app.ride.state.holder.PlaceholderViewHolder;
import app.ride.state.holder.PromotionSectionViewHolder;
import app.ride.state.holder.RideStateViewHolder;
import app.ride.state.holder.ServicesViewHolder;

import app.ui.animation.ViewExtensions;

import cab.tallano.passenger.data.cab.ride.model.RideSummaryEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Banner sections and SyriBexItem sections get separate type ids but share one layout and
     * BannersViewHolder; the ids 0, 1, 2 and 5 are used as bare numbers.
     */
    public static final int ITEM_TYPE_BANNER_SECTION = 3;
    public static final int ITEM_TYPE_DYNAMIC_CARD_SECTION = 4;
    public static final Companion Companion = new Companion();

    public final HomeAdapterListener listener;
    /**
     * Handed out as is by getItems, so code that changes it directly must also send the matching
     * notify call and keep savedStates keys in step, as updateSyriBexItem and updateRideItem do.
     */
    public final ArrayList<PresentationBase> dataItems;
    // saved banner scroll states, keyed by adapter position
    public final Map<Integer, Object> savedStates;
    /**
     * Null until onAttachedToRecyclerView runs; updateRideItem uses it to scroll back to the top
     * after inserting a ride card.
     */
    public RecyclerView recyclerView;

    public HomeAdapter(HomeAdapterListener onClickItem) {
        listener = onClickItem;
        dataItems = new ArrayList<>();
        savedStates = new LinkedHashMap<>();
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list, and any position when the list is empty, fall back to type 0
        // instead of throwing.
        if (dataItems.isEmpty() || !(position >= 0 && position < dataItems.size()))
            return 0;

        PresentationBase data = dataItems.get(position);
        if (data instanceof PromotionItem) {
            return 0;
        } else if (data instanceof CabRideStateItem) {
            return 1;
        } else if (data instanceof ServicesItem) {
            return 2;
        } else if (data instanceof BannersItem) {
            return ITEM_TYPE_BANNER_SECTION;
        } else if (data instanceof SyriBexItem) {
            return ITEM_TYPE_DYNAMIC_CARD_SECTION;
        } else if (data instanceof BannerPagerItem) {
            return 5;
        }

        // A PresentationBase subclass not listed above has no view type, so this throws rather
        // than picking a layout.
        throw new NoWhenBranchMatchedException();
    }

    public final ArrayList<PresentationBase> getItems() {
        return dataItems;
    }

    public final void hideAddCreditLayout() {
        // The list must hold at least one entry, since get(0) throws IndexOutOfBoundsException on
        // an empty list.
        PresentationBase base = dataItems.get(0);
        PromotionItem presentationItem = base instanceof PromotionItem ? (PromotionItem) base : null;
        if (presentationItem != null) {
            // With the amount cleared, showAddCreditLayout skips its refresh until a non-null
            // amount is stored again.
            presentationItem.setWalletAmount(null);
        }
        // Row 0 is redrawn even when it is not a PromotionItem.
        notifyItemChanged(0);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Each branch checks the holder class before binding, so a holder of another class is left
        // unbound instead of failing a cast.
        if (viewType == 0) {
            PromotionSectionViewHolder viewHolder = holder instanceof PromotionSectionViewHolder ? (PromotionSectionViewHolder) holder : null;
            if (viewHolder != null) {
                viewHolder.bind((PromotionItem) dataItems.get(position));
            }
        } else if (viewType == 1) {
            RideStateViewHolder viewHolder = holder instanceof RideStateViewHolder ? (RideStateViewHolder) holder : null;
            if (viewHolder != null) {
                viewHolder.bind((CabRideStateItem) dataItems.get(position));
            }
        } else if (viewType == 2) {
            ServicesViewHolder viewHolder = holder instanceof ServicesViewHolder ? (ServicesViewHolder) holder : null;
            if (viewHolder != null) {
                viewHolder.bind((ServicesItem) dataItems.get(position));
            }
        } else if (viewType == ITEM_TYPE_BANNER_SECTION || viewType == ITEM_TYPE_DYNAMIC_CARD_SECTION) {
            BannersViewHolder viewHolder = holder instanceof BannersViewHolder ? (BannersViewHolder) holder : null;
            if (viewHolder != null) {
                // Only a Parcelable, such as the LayoutManager state stored by onViewRecycled, is
                // passed on; any other value under this key, such as a pager page Integer, becomes
                // null.
                Object savedState = savedStates.get(position);
                viewHolder.bind(
                        (ItemHeader) dataItems.get(position),
                        (Parcelable) (savedState instanceof Parcelable ? savedState : null)
                );
            }
        } else if (viewType == 5) {
            BannerViewHolder viewHolder = holder instanceof BannerViewHolder ? (BannerViewHolder) holder : null;
            if (viewHolder != null) {
                Object savedState = savedStates.get(position);
                // The pager's page is stored as an Integer; a missing or non-Integer value is
                // passed as null.
                Integer currentItem = (Integer) (savedState instanceof Integer ? savedState : null);
                viewHolder.bind((BannerPagerItem) dataItems.get(position), currentItem);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // These branches mirror getItemViewType, and every holder except the placeholder gets the
        // shared listener.
        if (viewType == 0) {
            View view = ViewExtensions.inflate(
                    parent.getContext(),
                    R.layout.super_app_item_home_header_group,
                    parent,
                    false
            );

            viewHolder = new PromotionSectionViewHolder(view, listener);
        } else if (viewType == 1) {
            View view = ViewExtensions.inflate(
                    parent.getContext(),
                    R.layout.super_app_item_home_ride_state,
                    parent,
                    false
            );

            viewHolder = new RideStateViewHolder(view, listener);
        } else if (viewType == 2) {
            View view = ViewExtensions.inflate(
                    parent.getContext(),
                    R.layout.super_app_item_home_services_group,
                    parent,
                    false
            );

            viewHolder = new ServicesViewHolder(view, listener);
        } else if (viewType == ITEM_TYPE_BANNER_SECTION || viewType == ITEM_TYPE_DYNAMIC_CARD_SECTION) {
            View view = ViewExtensions.inflate(
                    parent.getContext(),
                    R.layout.super_app_item_home_banners_group,
                    parent,
                    false
            );

            viewHolder = new BannersViewHolder(view, listener);
        } else if (viewType == 5) {
            View view = ViewExtensions.inflate(
                    parent.getContext(),
                    R.layout.super_app_item_home_banners_pager_group,
                    parent,
                    false
            );

            viewHolder = new BannerViewHolder(view, listener);
        } else {
            // A view type outside 0 to 5 gets an empty plain View, so holder creation does not
            // fail.
            View view = new View(parent.getContext());
            viewHolder = new PlaceholderViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Pager auto-scroll runs only while the row is on screen: it starts when attached here and
        // stops on detach below, so off-screen banners do not keep advancing.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).getAutoScrollViewPagerCallback().startAutoScroll();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).getAutoScrollViewPagerCallback().stopAutoScroll();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // The state is filed under the holder's current adapter position, which is where
        // onBindViewHolder looks it up when that row is bound again.
        int adapterPosition = holder.getAdapterPosition();
        if (holder instanceof BannersViewHolder) {
            // A null LayoutManager stores a null value, which onBindViewHolder then passes on as
            // no saved state.
            RecyclerView.LayoutManager layoutManager = ((BannersViewHolder) holder).getBannersRecyclerView().getLayoutManager();
            savedStates.put(
                    Integer.valueOf(adapterPosition),
                    layoutManager == null ? null : layoutManager.onSaveInstanceState()
            );
        } else if (holder instanceof BannerViewHolder) {
            savedStates.put(
                    Integer.valueOf(adapterPosition),
                    Integer.valueOf(((BannerViewHolder) holder).getBannersViewPager().getCurrentItem())
            );
        }
    }

    public final void setCreditText(String credit) {
        PromotionItem promotionItem = null;
        // Needs a non-empty list, as in hideAddCreditLayout.
        PresentationBase base = dataItems.get(0);
        if (base instanceof PromotionItem) {
            promotionItem = (PromotionItem) base;
        }
        if (promotionItem != null) {
            promotionItem.setWalletAmount(credit);
        }
        // The redraw happens only if the amount just stored is non-null; for example,
        // setCreditText(null) clears the amount without redrawing row 0.
        showAddCreditLayout();
    }

    public final void setPointText(String point) {
        // A null point is ignored entirely: nothing is stored and row 0 is not redrawn. Any
        // non-null value redraws row 0.
        if (point != null) {
            PromotionItem promotionItem = null;
            PresentationBase base = getItems().get(0);
            if (base instanceof PromotionItem) {
                promotionItem = (PromotionItem) base;
            }
            if (promotionItem != null) {
                promotionItem.setPoint(point);
            }
            notifyItemChanged(0);
        }
    }

    public final void showAddCreditLayout() {
        PromotionItem promotionItem = null;
        PresentationBase base = dataItems.get(0);
        if (base instanceof PromotionItem) {
            promotionItem = (PromotionItem) base;
        }
        boolean hasWalletAmount = false;
        // Row 0 is redrawn only when it holds a PromotionItem with a wallet amount; otherwise the
        // call does nothing.
        if (promotionItem != null && promotionItem.getWalletAmount() != null) {
            hasWalletAmount = true;
        }
        if (hasWalletAmount) {
            notifyItemChanged(0);
        }
    }

    /**
     * This targets the first SyriBexItem whose id equals sectionName. If no item matches, the
     * call does nothing.
     */
    public final void updateSyriBexItem(String sectionName, int state, List<SyriBex> items) {
        // The scan runs from the top and stops at the first match, so a later section with the
        // same id is never touched.
        Integer position = null;
        int index = 0;
        int count = dataItems.size();
        while (true) {
            if (index >= count) break;
            int currentIndex = index++;
            boolean isTargetNameItem = Objects.equals(sectionName, (dataItems.get(currentIndex) instanceof SyriBexItem) ? ((SyriBexItem) dataItems.get(currentIndex)).getId() : null);
            if (isTargetNameItem) {
                position = Integer.valueOf(currentIndex);
                break;
            }
        }

        if (position != null) {
            int index2 = position.intValue();
            // State 4, or a null or empty card list, removes the section; any other state that
            // comes with cards updates it in place.
            if (state != 4 && (items != null && !items.isEmpty())) {
                PresentationBase base = getItems().get(index2);
                SyriBexItem syriBexItem = base instanceof SyriBexItem ? (SyriBexItem) base : null;
                if (syriBexItem != null) {
                    syriBexItem.setState(state);
                    syriBexItem.setItems(items);
                }
                // The row's stored scroll state is dropped, so the rebound card list gets no old
                // position.
                savedStates.remove(Integer.valueOf(index2));
                notifyItemChanged(index2);
            } else {
                getItems().remove(index2);
                savedStates.remove(Integer.valueOf(index2));
                // Later rows move up by one, so their saved states move with them. Example: with
                // states at 2, 3 and 5, removing row 2 drops key 2, then 3 becomes 2 and 5 becomes
                // 4.
                shiftSavedStates(index2 + 1, -1);
                notifyItemRemoved(index2);
            }
        }
    }

    public final void updateRideItem(RideSummaryEntity rideSummaryEntity, int rideState) {
        // The ride card slot is index 1 when a PromotionItem leads the list, and index 0
        // otherwise.
        int index = !dataItems.isEmpty() && (dataItems.get(0) instanceof PromotionItem) ? 1 : 0;
        // With no entry at the slot, nothing is compared and no card is added; a list holding only
        // the PromotionItem gets no ride card here.
        if (dataItems.size() <= index) {
            return;
        }

        // remove
        if (dataItems.get(index) instanceof CabRideStateItem && rideState == 7) {
            dataItems.remove(index);
            savedStates.remove(Integer.valueOf(index));
            shiftSavedStates(index + 1, -1);
            notifyItemRemoved(index);
        }
        // add
        else if (!(dataItems.get(index) instanceof CabRideStateItem) && rideState != 7) {
            dataItems.add(
                    index,
                    new CabRideStateItem(rideSummaryEntity, rideState)
            );
            // Rows at and after the slot move down by one; for example, states at 1 and 3 become 2
            // and 4 when the card is inserted at 1.
            shiftSavedStates(index, 1);
            notifyItemInserted(index);

            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                // Scrolls to the top so the new card near the top is on screen.
                recyclerView.scrollToPosition(0);
            }
        }
        // change state
        else if (dataItems.get(index) instanceof CabRideStateItem) {
            CabRideStateItem item = (CabRideStateItem) (dataItems.get(index) instanceof CabRideStateItem ? dataItems.get(index) : null);
            if (item != null) {
                item.setRideSummary(rideSummaryEntity);
                item.setRideState(rideState);
                notifyItemChanged(index);
            }
        }
    }

    // Moves every saved state whose position is at or after from by delta positions.
    private void shiftSavedStates(int from, int delta) {
        Map<Integer, Object> shifted = new LinkedHashMap<>();
        for (Map.Entry<Integer, Object> entry : savedStates.entrySet()) {
            int key = entry.getKey().intValue();
            shifted.put(Integer.valueOf(key >= from ? key + delta : key), entry.getValue());
        }
        savedStates.clear();
        savedStates.putAll(shifted);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * These callbacks are handed to every view holder created by this adapter and by
     * SyriBexAdapter.
     */
    public interface HomeAdapterListener {
        void onClickPromotionItem(ServicePresentation item);

        void onClickAddCredit();

        void onClickPointItem();

        void onRideStateCardClicked();

        void onRideStateActionButtonClicked();

        void onClickServiceItem(ServicePresentation item);

        void onClickBannerItem(ServiceBanner section);

        void onClickSyriBexItem(SyriBex section);

        void onClickBannerSeeMoreItem(BaseServicePresentation section);
    }

}
