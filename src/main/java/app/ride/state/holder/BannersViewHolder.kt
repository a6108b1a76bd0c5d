/*
 * Binds one home section into a row that RecyclerView reuses. bind() shows or hides the more
 * button, title, subtitle and tinted square based on the ItemHeader fields, sets the title margins
 * to match, and puts a fresh adapter on the horizontal list. Because holders are recycled, bind()
 * first stops any running scroll and detaches the touch listener, then re-attaches it only when
 * the section has more than one item. The listener and touchStartX/touchStartY share state within
 * one gesture: ACTION_DOWN records the start point that each later ACTION_MOVE compares against.
 * Finally the scroll position is restored from the given Parcelable, or reset to the first item.
 */
package app.ride.state.holder

import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.galdeto.passenger.R

import app.syribex.model.BannersItem
import app.syribex.model.SyriBexItem
import app.syribex.model.ItemHeader
import app.superapp.home.view.BannersAdapter
import app.superapp.home.view.SyriBexAdapter
import app.superapp.home.view.HomeAdapter.HomeAdapterListener
import app.ui.animation.ViewExtensions.gone
import app.ui.animation.ViewExtensions.visible

import kotlin.math.abs

/**
 * Binds one home section as a title block plus a horizontal list, filled by BannersAdapter or
 * SyriBexAdapter depending on the section type.
 */
class BannersViewHolder(itemView: View, @JvmField val onClickItem: HomeAdapterListener) : RecyclerView.ViewHolder(itemView) {
    var bannersRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view_banners)
    private var bannersTitle: TextView = itemView.findViewById(R.id.banners_title)
    private var bannersSubtitle: TextView = itemView.findViewById(R.id.banners_subtitle)
    private var bannersSquare: View = itemView.findViewById(R.id.banners_square)
    private var bannersMoreButton: TextView = itemView.findViewById(R.id.banners_more_button)
    /**
     * Start point of the current gesture. It is written on ACTION_DOWN and read on every
     * ACTION_MOVE that follows.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f

    // Hands vertical drags back to the parent and keeps horizontal swipes in the banners list.
    private var touchInterceptor: RecyclerView.OnItemTouchListener =
        object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = event.x
                        touchStartY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val moveX = event.x
                        val moveY = event.y
                        val deltaY = touchStartY - moveY
                        val deltaX = touchStartX - moveX
                        // Example: a move from (100,100) to (110,140) gives |deltaY| 40 > |deltaX|
                        // 10, so the parent may intercept and scroll vertically. A tie counts as
                        // horizontal and keeps the gesture in the list.
                        if (abs(deltaY) > abs(deltaX)) {
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Lifting the lock when the finger goes up lets the parent intercept the
                        // next gesture as usual.
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false never claims the event, so the list still scrolls itself; this
                // listener only steers whether the parent may intercept.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }

    init {
        // With no item animator, items shown after an adapter swap on rebind appear without change
        // animations.
        bannersRecyclerView.itemAnimator = null
    }

    fun bind(sectionItem: ItemHeader, parcelable: Parcelable?) {
        val moreItem = sectionItem.moreItem
        // The button is shown only when a more item exists and its title is non-null.
        if (moreItem?.title != null) {
            visible(bannersMoreButton)
            bannersMoreButton.text = moreItem.title
            bannersMoreButton.setOnClickListener(SeeMoreClickListener(this, moreItem))
        } else gone(bannersMoreButton)
        if (sectionItem.title == null) {
            gone(bannersTitle)
            gone(bannersSubtitle)
            gone(bannersSquare)
        } else {
            // Title margins: top is always padding_very_small, and bottom drops to padding_tiny
            // when a subtitle is shown. Start is padding_medium_high, or padding_small_high when
            // the tint square is shown. End is always padding_medium_high.
            val startPadding = itemView.resources.getDimensionPixelSize(R.dimen.padding_medium_high)
            val normalPadding = itemView.resources.getDimensionPixelSize(R.dimen.padding_very_small)
            var bottomPadding = normalPadding
            var topPadding = startPadding
            visible(bannersTitle)
            bannersTitle.text = sectionItem.title
            if (sectionItem.subtitle != null) {
                bottomPadding = itemView.resources.getDimensionPixelSize(R.dimen.padding_tiny)
                visible(bannersSubtitle)
                bannersSubtitle.text = sectionItem.subtitle
            } else {
                gone(bannersSubtitle)
            }
            // The cast requires the square's background to be a GradientDrawable. mutate() before
            // setColor keeps the tint from spreading to other views that share the drawable's
            // constant state.
            val backgroundDrawable = bannersSquare.background as GradientDrawable
            if (sectionItem.tintColor != null) {
                topPadding = itemView.resources.getDimensionPixelSize(R.dimen.padding_small_high)
                visible(bannersSquare)
                backgroundDrawable.mutate()
                backgroundDrawable.setColor(sectionItem.tintColor!!)
            } else {
                gone(bannersSquare)
            }

            val params = bannersTitle.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = normalPadding
            params.bottomMargin = bottomPadding
            params.marginStart = topPadding
            params.marginEnd = startPadding
        }
        // Clears the scroll and listener left by whatever section this recycled holder showed
        // before. Removing a listener that is not attached has no effect.
        bannersRecyclerView.stopScroll()
        bannersRecyclerView.removeOnItemTouchListener(touchInterceptor)
        if (sectionItem is BannersItem) {
            val bannerSectionItem = sectionItem
            // A single banner leaves the listener detached, so the parent keeps normal control of
            // touches.
            if (bannerSectionItem.items.size > 1) {
                bannersRecyclerView.addOnItemTouchListener(touchInterceptor)
            }
            val adapter = BannersAdapter(bannerSectionItem, onClickItem)
            bannersRecyclerView.adapter = adapter
        } else if (sectionItem is SyriBexItem) {
            val syriBexItem = sectionItem
            // items may be null here; both null and a single item leave the listener detached.
            if (syriBexItem.items != null && syriBexItem.items!!.size > 1) {
                bannersRecyclerView.addOnItemTouchListener(touchInterceptor)
            }
            val adapter = SyriBexAdapter(sectionItem, onClickItem)
            bannersRecyclerView.adapter = adapter
        }
        // A saved state brings back this section's earlier scroll offset. Without one, the list
        // jumps to position 0 so it does not keep another section's offset.
        if (parcelable != null) bannersRecyclerView.layoutManager?.onRestoreInstanceState(parcelable) else {
            bannersRecyclerView.layoutManager?.scrollToPosition(0)
        }
    }

    companion object {
        const val SECTION_TYPE = 0
    }
}
