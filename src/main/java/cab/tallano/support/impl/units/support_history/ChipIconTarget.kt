package cab.tallano.support.impl.units.support_history

import android.graphics.drawable.Drawable
import com.google.android.material.chip.Chip
import lw.c_2
import mw.f_2

/**
 * Sets a Glide-loaded drawable as the chip icon once ready.
 */
class ChipIconTarget(private val chip: Chip) : c_2<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: f_2<in Drawable>?) {
        chip.chipIcon = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
