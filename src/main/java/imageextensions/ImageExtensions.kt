package imageextensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the (animated) GIF at the URL into the image view. */
fun ImageView.loadGifUrlInto(url: String) {
    Glide.with(this).asGif().load(url).into(this)
}
