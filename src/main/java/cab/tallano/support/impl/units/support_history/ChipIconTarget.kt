/*
 * Glide target that puts each loaded drawable on the given chip as its icon.
 */
package cab.tallano.support.impl.units.support_history

import android.graphics.drawable.Drawable
import com.google.android.material.chip.Chip
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ChipIconTarget(private val chip: Chip) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        chip.chipIcon = resource
    }

    /**
     * Clearing does nothing, so the chip keeps the last icon it received.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
