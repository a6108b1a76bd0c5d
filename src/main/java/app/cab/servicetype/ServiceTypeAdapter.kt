/*
 * Renders a fixed list of cab service types as rows with an icon, name, description, surge or
 * discount badge and a price view filled from the listener's price lookup, and tracks which row is
 * highlighted. Binding decides each row's highlight from the stored selected id and the category
 * flag, falling back to the first row when the id is not in the list. Clicks change the highlight
 * directly on visible views, without rebinding, and use the attached RecyclerView to find the
 * previous row. setIsCategorySelected arms a one-shot pendingScroll flag that the next highlighted
 * bind or click consumes.
 */
package app.cab.servicetype

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import app.injection.ViewIds
import extensions.getDrawable
import app.ui.animation.getString
import extensions.gone
import app.ui.animation.ViewExtensions.inflate
import app.common.reference.CircleCropTransformation
import extensions.visible
import cab.tallano.passenger.data.cab.price.model.CabPriceItem
import cab.tallano.passenger.data.cab.price.model.CabServiceTypeItem
import cab.tallano.passenger.units.footer.cab_service_type.TallanoServiceTypePriceView
import com.squareup.picasso.Picasso

/**
 * selectedServiceTypeId may hold an id that is absent from serviceTypes; bindView then highlights
 * the first row instead.
 */
class ServiceTypeAdapter(
    private val serviceTypes: List<CabServiceTypeItem>,
    private var selectedServiceTypeId: Int,
    private val listener: ServiceTypeListener
) : RecyclerView.Adapter<ServiceTypeAdapter.ServiceTypeViewHolder>() {

    /**
     * Set between attach and detach; while null, a click cannot clear the previously highlighted
     * row.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Adapter position of the highlighted row, starting at 0; bindView and onClick both update it.
     */
    private var selectedPosition: Int = 0
    /**
     * No row is highlighted while this is false, whatever the selected id is.
     */
    private var categorySelected: Boolean = false
    /**
     * Passed once to the price view's select call, then cleared so later binds pass false.
     */
    private var pendingScroll: Boolean = false

    override fun getItemCount(): Int {
        return serviceTypes.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Only a false-to-true change arms pendingScroll; for example, true to true leaves it
     * unchanged, and true to false does not clear it.
     */
    fun setIsCategorySelected(isSelected: Boolean) {
        if (!categorySelected && isSelected) {
            pendingScroll = true
        }
        categorySelected = isSelected
    }

    /**
     * Only stores the id; already bound rows keep their highlight until they are rebound.
     */
    fun setSelectedServiceType(serviceTypeId: Int) {
        this.selectedServiceTypeId = serviceTypeId
    }

    fun updateSelectedServiceType(serviceTypeId: Int) {
        this.setSelectedServiceType(serviceTypeId)
    }

    override fun onBindViewHolder(holder: ServiceTypeViewHolder, position: Int) {
        holder.bindView(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceTypeViewHolder {
        return ServiceTypeViewHolder(inflate(parent.context, R.layout.item_service_type_new, parent, false))
    }

    interface ServiceTypeListener {
        /**
         * returns the service type price item of a specific service type
         * @param serviceTypeId int id of service type
         */
        fun getServiceTypePrice(serviceTypeId: Int): CabPriceItem?

        /**
         * returns true if category prices are available
         * @param categoryId
         */
        fun categoryPricesAreAvailable(categoryId: Int): Boolean?

        /**
         * handle selecting a service type
         * @param serviceTypeId int service type id
         */
        fun onServiceTypeSelected(serviceTypeId: Int)
    }

    /**
     * Caches the row's subviews once and handles clicks on the whole item.
     */
    inner class ServiceTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val iconView: AppCompatImageView =
            itemView.findViewById(ViewIds.item_service_type_icon_imageview)

        private val surgeIconView: AppCompatImageView =
            itemView.findViewById(ViewIds.item_service_type_surge_or_discount_icon_imageview)

        private val descriptionView: AppCompatTextView =
            itemView.findViewById(ViewIds.item_service_type_desc_textview)

        private val nameView: AppCompatTextView =
            itemView.findViewById(ViewIds.item_service_type_name_textview)
        private val priceView: TallanoServiceTypePriceView =
            itemView.findViewById(ViewIds.service_type_price_view)

        private val rootView: View =
            itemView.findViewById<ConstraintLayout>(ViewIds.item_service_type_root)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val adapterPosition = adapterPosition
            // Drops NO_POSITION (-1) and positions beyond the list, which can occur while the item
            // is being removed or rebound.
            if (adapterPosition <= -1 || adapterPosition >= serviceTypes.size) {
                return
            }
            val estimateItem = listener.getServiceTypePrice(serviceTypes[adapterPosition].serviceTypeId)
            // Rows with no price item, or a disabled one, ignore clicks completely.
            if (estimateItem != null && estimateItem.isEnabled){
                val recyclerView = recyclerView
                // findViewByPosition returns null when the old row is off screen; that row gets
                // its state from bindView when it is rebound.
                val previousView = recyclerView?.layoutManager?.findViewByPosition(selectedPosition)
                if (previousView != null) {
                    previousView.isSelected = false
                    previousView.findViewById<ConstraintLayout>(ViewIds.item_service_type_root).isSelected = false
                    previousView.findViewById<AppCompatTextView>(ViewIds.item_service_type_name_textview).isSelected = false

                    val previousPriceView = previousView.findViewById<TallanoServiceTypePriceView>(ViewIds.service_type_price_view)
                    previousPriceView.unSelect(true)
                }

                v.isSelected = true
                v.findViewById<ConstraintLayout>(ViewIds.item_service_type_root).isSelected = true
                v.findViewById<AppCompatTextView>(ViewIds.item_service_type_name_textview).isSelected = true
                selectedPosition = adapterPosition
                // A click counts as the selection, so a later bind must not pass a stale pending
                // flag.
                pendingScroll = false
                val priceView = v.findViewById<TallanoServiceTypePriceView>(ViewIds.service_type_price_view)
                // The new id is stored and reported to the listener only when the price view runs
                // this callback, not immediately on click.
                priceView.select(true) {
                    val selectedServiceTypeId = serviceTypes[adapterPosition].serviceTypeId
                    updateSelectedServiceType(selectedServiceTypeId)
                    listener.onServiceTypeSelected(selectedServiceTypeId)
                }
            }
        }

        fun bindView(position: Int) {
            // Guards against NO_POSITION and out-of-range positions, as onClick does.
            if (position == -1 || position >= serviceTypes.size) {
                return
            }
            val item = serviceTypes[position]
            val priceItem = listener.getServiceTypePrice(item.serviceTypeId)

            // With no price item, nothing below runs, so every view keeps its previous contents.
            priceItem?.also { estimateItem ->

                val photoUrl = item.photoUrl
                // A missing photo URL falls back to the placeholder drawable; both paths are
                // circle-cropped.
                if (photoUrl == null) {
                    Picasso.get()
                            .load(R.drawable.ph_service_type)
                            .transform(CircleCropTransformation())
                            .into(iconView)
                }else{
                    Picasso.get()
                        .load(photoUrl)
                        .transform((CircleCropTransformation()))
                        .into(iconView)
                }

                descriptionView.text = item.description
                nameView.text = item.name

                // Example: rawFare 12000.0 and totalPrice 9000.7 show 12000 as the secondary price
                // and 9000 as the final price, since toInt truncates; a totalPrice of 0 shows the
                // free label.
                if (estimateItem.isEnabled) {
                    if (estimateItem.isPostPrice) {
                        priceView.setExtraInfoText(estimateItem.postPriceText.text)
                    } else {
                        priceView.clearExtraInfoText()
                    }
                    if (estimateItem.rawFare > 0) {
                        priceView.setSecondaryPrice(estimateItem.rawFare.toInt())
                    } else {
                        priceView.clearSecondaryPrice()
                    }
                    if (estimateItem.totalPrice > 0) {
                        priceView.setFinalPrice(estimateItem.totalPrice.toInt())
                    } else {
                        priceView.setFreePrice()
                    }
                } else {
                    // Disabled rows lose all price values and show either the coming-soon text for
                    // new items or the disabled text.
                    priceView.clearValues()
                    if (item.isNew) {
                        priceView.setInfo(getString(priceView, R.string.service_type_coming_soon))
                    } else {
                        priceView.setInfo(getString(priceView, R.string.disabled))
                    }
                }

                // The combined badge takes precedence; otherwise a surge or a discount badge is
                // shown, and with neither the icon is hidden and its drawable cleared.
                if (estimateItem.isSurged && estimateItem.isDiscountedPrice) {
                    surgeIconView.visible()
                    surgeIconView.setImageDrawable(surgeIconView.getDrawable(R.drawable.ic_service_type_surge_and_discount))
                }else if (estimateItem.isSurged) {
                    surgeIconView.visible()
                    surgeIconView.setImageDrawable(surgeIconView.getDrawable(R.drawable.ic_service_type_surge))
                } else if (estimateItem.isDiscountedPrice) {
                    surgeIconView.visible()
                    surgeIconView.setImageDrawable(surgeIconView.getDrawable(R.drawable.ic_service_type_discount))
                } else {
                    surgeIconView.gone()
                    surgeIconView.setImageDrawable(null)
                }

                // Example: ids [4, 7, 9] with selected id 5 give true, so row 0 is highlighted;
                // with selected id 7 this is false and only row 1 matches.
                val isNeedToSelectFirstItemAsDefault = serviceTypes.any { it.serviceTypeId == selectedServiceTypeId }.not()

                val shouldIs = (categorySelected &&
                        ((isNeedToSelectFirstItemAsDefault && position == 0) ||
                                (item.serviceTypeId == selectedServiceTypeId)))

                itemView.isSelected = shouldIs
                rootView.isSelected = shouldIs
                nameView.isSelected = shouldIs
                if (shouldIs) {
                    // Only the first highlighted bind after arming receives true; selectedPosition
                    // follows so a later click can clear this row.
                    priceView.select(pendingScroll)
                    pendingScroll = false
                    selectedPosition = position
                } else {
                    priceView.unSelect()
                }
            }
        }
    }
}
