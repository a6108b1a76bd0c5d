/*
 * Shows a message sheet with a title, a message, an optional icon and an optional tappable "learn
 * more" link, all taken from the argument bundle that newInstance fills. onCreateView reads that
 * bundle, prefixes the message with a direction mark chosen from the locale, and, when a link URL
 * exists, appends the link text with a coloured clickable span that opens the URL in a browser.
 * The icon is hidden when no usable drawable id was passed, and the confirm button gets a
 * PromoDismissClickListener bound to this fragment. The bundle keys are private, so newInstance is
 * the intended way to build the fragment.
 */
package app.footer.service.type

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.galdeto.passenger.R
import app.deeplink.LocaleUtils
import app.injection.ViewIds
import extensions.gone
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MessageBottomSheetFragment : CabServiceTypeHelper() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bottom_sheet_service_type_message, container, false)
        val toolTitle = view.findViewById<AppCompatTextView>(ViewIds.tv_title)
        toolTitle.text = arguments?.getString(TITLE)

        val context: Context = requireContext()
        val messageText = arguments?.getString(MESSAGE)
        val learnMoreUrl = arguments?.getString(MESSAGE_LEARN_MORE_LINK)
        // Prefix the message with a directional embedding mark matching the current locale
        val message = if (LocaleUtils.isCurrentLocalRtl()) "\u202B" + messageText else "\u202A" + messageText
        val tvMessage = view.findViewById<AppCompatTextView>(ViewIds.tv_message)
        tvMessage.textDirection = View.TEXT_DIRECTION_LOCALE

        // A null, empty or whitespace-only URL shows the plain message with no link.
        if (learnMoreUrl.isNullOrBlank()) {
            tvMessage.text = message
        } else {
            val learnMoreText = context.getString(R.string.service_type_message_learn_more_text)
            val completeText = StringBuilder(message).append(" ").append(learnMoreText)
            // The span begins right after the direction mark and message, so it also covers the
            // separating space; for a message "Hi" (length 3 with the mark) and link text of 5
            // characters, start is 3 and end is 3 + 1 + 5 = 9.
            val start = message.length
            val end = completeText.length

            val clickableSpan = LinkClickableSpan { launchBrowserIntent(context, learnMoreUrl) }

            val spannableString = SpannableString(completeText)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.deep_green)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                clickableSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Without LinkMovementMethod the TextView would not route taps to the clickable span.
            tvMessage.movementMethod = LinkMovementMethod.getInstance()
            tvMessage.text = spannableString
        }

        // Bundle.getInt returns 0 for a missing key, so a fragment built without an icon reaches
        // the else branch and hides the image; the elvis branch runs only when there are no
        // arguments at all.
        arguments?.getInt(ICON)?.let {
            if (it != 0) {
                val iconImageView = view.findViewById<AppCompatImageView>(ViewIds.iv_icon)
                iconImageView.setImageDrawable(ContextCompat.getDrawable(view.context, it))
            } else {
                view.findViewById<AppCompatImageView>(ViewIds.iv_icon).gone()
            }
        } ?: view.findViewById<AppCompatImageView>(ViewIds.iv_icon).gone()
        view.findViewById<AppCompatButton>(ViewIds.btn_confirm).setOnClickListener(
            PromoDismissClickListener(this)
        )
        return view
    }

    /**
     * The intent is started only when the package manager resolves an activity for it; with no
     * handler or no context the tap does nothing.
     */
    private fun launchBrowserIntent(context: Context?, url: String) {
        val packageManager = context?.packageManager
        if (packageManager != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(packageManager) != null) {
                context?.startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "TallanoServiceTypeMessageBottomSheetFragment"
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"
        private const val MESSAGE_LEARN_MORE_LINK = "MESSAGE_LEARN_MORE_LINK"
        private const val ICON = "ICON"

        /**
         * A null title is stored as an empty string, while a null icon or URL leaves its key out,
         * which the fragment then treats as no icon or no link.
         */
        fun newInstance(title: String?, messageText: String, @DrawableRes icon: Int? = null, learnMoreUrl: String? = null): MessageBottomSheetFragment {
            val fragment = MessageBottomSheetFragment()
            val arguments = Bundle()
            arguments.putString(TITLE, title ?: "")
            arguments.putString(MESSAGE, messageText)
            icon?.let { arguments.putInt(ICON, it) }
            learnMoreUrl?.let { arguments.putString(MESSAGE_LEARN_MORE_LINK, it) }
            fragment.arguments = arguments
            return fragment
        }
    }
}
