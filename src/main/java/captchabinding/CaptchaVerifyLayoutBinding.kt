/*
 * Binds the captcha sheet's layout by hand. inflate builds the view tree, and bind looks up each
 * child by id and hands them to the private constructor, so instances come only through these two
 * factories. The loading placeholder is wrapped in its own small binding.
 */
package captchabinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import app.galdeto.passenger.R
import cab.tallano.snappuikit.TallanoButton
import com.google.android.material.textfield.TextInputLayout

/** Binding of the captcha sheet's layout (view_captcha_verify). */
class CaptchaVerifyLayoutBinding private constructor(
    private val root: View,
    val captchaTitle: TextView,
    val captchaImg: ImageView,
    val captchaTextInputLayout: TextInputLayout,
    val captchaEditText: EditText,
    val btnConfirm: TallanoButton,
    val refreshCaptchaBtn: View,
    val readCaptchaBtn: View,
    val closeCaptchaBtn: View,
    val btnGenerateCaptchaTryAgain: View,
    val enterCaptchaGroup: Group,
    val generateCaptchaServerErrorGroup: Group,
    val shimmer: Shimmer,
) : ViewBinding {
    override fun getRoot(): View = root

    /** The loading placeholder's binding. */
    class Shimmer(val root: ShimmerView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CaptchaVerifyLayoutBinding {
            // Inflated without attaching and then added, so bind always receives the inflated root
            // rather than the parent that inflating with attach would return.
            val root = inflater.inflate(R.layout.view_captcha_verify, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = CaptchaVerifyLayoutBinding(
            root,
            root.findViewById(R.id.captchaTitle),
            root.findViewById(R.id.captchaImg),
            root.findViewById(R.id.captchaTextInputLayout),
            root.findViewById(R.id.captchaEditText),
            root.findViewById(R.id.btnConfirm),
            root.findViewById(R.id.refreshCaptchaBtn),
            root.findViewById(R.id.readCaptchaBtn),
            root.findViewById(R.id.closeCaptchaBtn),
            root.findViewById(R.id.btnGenerateCaptchaTryAgain),
            root.findViewById(R.id.enterCaptchaGroup),
            root.findViewById(R.id.generateCaptchaServerErrorGroup),
            Shimmer(root.findViewById(R.id.shimmer)),
        )
    }
}
