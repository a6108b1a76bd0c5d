/*
 * Builds five star buttons in a row, each dimmed to 0.4 alpha. A tap calls setRating with that
 * star's number, which stores it, lights the stars up to it and notifies the one listener set by
 * setOnRatingChangeListener.
 */
package cab.snapp.snappuikit.rating.star_rating_bar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import resources.R

/** Five stars; tapping one sets the rating to its number and tells the listener. */
class StarRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: StarRatingBar, rating: Int)
    }

    private var listener: OnRatingChangeListener? = null

    var rating: Int = 0
        private set

    init {
        orientation = HORIZONTAL
        for (star in 1..5) {
            addView(ImageButton(context).apply {
                setImageResource(R.drawable.uikit_ic_star)
                contentDescription = star.toString()
                alpha = 0.4f
                setOnClickListener { setRating(star) }
            })
        }
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        this.listener = listener
    }

    private fun setRating(value: Int) {
        rating = value
        // Index i is star i+1: a rating of 3 makes indexes 0 to 2 opaque and leaves 3 and 4 dim.
        for (i in 0 until childCount) getChildAt(i).alpha = if (i < value) 1f else 0.4f
        listener?.onRatingChange(this, value)
    }
}
