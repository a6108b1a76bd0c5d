/*
 * Our stand-in for the illustration library's loader (a renderer; the library isn't served): it shows
 * a plain solid shape in place of the illustration and names the illustration's key as the image's
 * description.
 */
package illustrationloading

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import illustrationmodels.IllustrationRequest

fun ImageView.loadIllustration(request: IllustrationRequest) {
    setImageDrawable(ColorDrawable(Color.LTGRAY))
    contentDescription = request.key
}
