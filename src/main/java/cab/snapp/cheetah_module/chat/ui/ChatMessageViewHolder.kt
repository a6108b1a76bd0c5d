/*
 * Binds one chat Message into a recycled row view, laying it out either as the current user's
 * bubble or as another party's bubble, chosen by comparing sender type with the current user's
 * type. Styling resource ids and the two relative-time labels are read once in init from an
 * optional TypedArray, with library defaults for missing attributes. bind then applies them on
 * every reuse, so each branch resets the constraints, visibility and text it relies on. The time
 * label comes from formatTimeAgo, which builds on elapsedMinutes and the language captured at
 * construction.
 */
package cab.snapp.cheetah_module.chat.ui

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.core.chat.R
import app.ui.animation.convertToEnglishNumber
import app.ui.animation.convertToPersianNumber
import cab.tallano.tallano_core_messaging.model.Message
import cab.tallano.tallano_core_messaging.model.TextContent
import cab.tallano.tallano_core_messaging.model.User
import cab.snapp.tallano_core_messaging.model.UserType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import java.util.Locale

/**
 * The array is optional: when it is null, every resource field below keeps 0 and both time labels
 * keep an empty string. The context supplies text appearances, drawables, fallback strings and the
 * Glide request.
 */
class ChatMessageViewHolder(itemView: View, array: TypedArray?, private val context: Context) :
    BaseViewHolder(
        itemView
    ) {
    /**
     * The row layout must contain each of these ids, because the non-null assertion throws a
     * NullPointerException at construction otherwise.
     */
    private val contentTextView = itemView.findViewById<AppCompatTextView>(R.id.item_chat_content_tv)!!

    private val alertIcon = itemView.findViewById<AppCompatImageView>(R.id.item_chat_alert_iv)!!
    private val loadingIcon = itemView.findViewById<AppCompatImageView>(R.id.item_chat_loading_iv)!!
    private val sentIcon = itemView.findViewById<AppCompatImageView>(R.id.item_msg_sent_iv)!!
    private val sentTimeText = itemView.findViewById<AppCompatTextView>(R.id.item_msg_sent_time_tv)!!
    private val statusLayout = itemView.findViewById<LinearLayout>(R.id.item_chat_status_ll)!!
    private val avatarImage = itemView.findViewById<AppCompatImageView>(R.id.item_chat_avatar_iv)!!
    private val otherAvatarGroup = itemView.findViewById<Group>(R.id.chat_other_avatar_group)!!
    private val avatarBackgroundView = itemView.findViewById<AppCompatImageView>(R.id.item_chat_avatar_bg_iv)!!

    /**
     * These labels change only when the array is present. TypedArray.getString may return null,
     * and formatTimeAgo then falls back to the module's string resources; the initial empty string
     * is used as is.
     */
    private var sentTimeMinutesAgo: String? = ""
    private var sentTimeMomentsAgo: String? = ""
    private var language = ""

    @DrawableRes
    private var sentIconRes = 0

    @DrawableRes
    private var alertIconRes = 0

    @StyleRes
    private var meSentTimeStyle = 0

    @StyleRes
    private var meMessageStyle = 0

    @StyleRes
    private var otherSentTimeStyle = 0

    @StyleRes
    private var otherMessageStyle = 0

    @DrawableRes
    private var meLastMessageBackground = 0

    @DrawableRes
    private var meMessageBackground = 0

    @DrawableRes
    private var otherMessageBackground = 0

    @DrawableRes
    private var otherLastMessageBackground = 0

    @DrawableRes
    private var avatarBackgroundRes = 0

    @DrawableRes
    private var avatarPlaceholder = 0

    /**
     * getResourceId returns the given default when the attribute is not set on the view, so each
     * field gets either the themed value or the module's own drawable or style.
     */
    init {
        if (array != null) {
            sentIconRes = array.getResourceId(R.styleable.ChatView_sentIcon, R.drawable.cheetah_ic_check)
            alertIconRes = array.getResourceId(R.styleable.ChatView_alertNotSentIcon, R.drawable.cheetah_ic_alert)
            meSentTimeStyle = array.getResourceId(
                R.styleable.ChatView_meMessageSentTimeStyle,
                R.style.cheetah_meMessageSentTimeStyle
            )
            meMessageStyle = array.getResourceId(R.styleable.ChatView_meChatMessageStyle, R.style.meChatMessageStyle)
            otherSentTimeStyle = array.getResourceId(
                R.styleable.ChatView_otherMessageSentTimeStyle,
                R.style.cheetah_otherMessageSentTimeStyle
            )
            otherMessageStyle = array.getResourceId(
                R.styleable.ChatView_otherChatMessageStyle,
                R.style.cheetah_otherChatMessageStyle
            )
            sentTimeMinutesAgo = array.getString(R.styleable.ChatView_sentTimeMinutesAgo)
            sentTimeMomentsAgo = array.getString(R.styleable.ChatView_sentTimeMomentsAgo)
            meLastMessageBackground = array.getResourceId(
                R.styleable.ChatView_meLastMessageBackground,
                R.drawable.cheetah_me_bg_last_message
            )
            meMessageBackground = array.getResourceId(
                R.styleable.ChatView_meChatMessageBackground,
                R.drawable.cheetah_me_bg_message
            )
            otherMessageBackground = array.getResourceId(
                R.styleable.ChatView_otherChatMessageBackground,
                R.drawable.cheetah_other_bg_message
            )
            otherLastMessageBackground = array.getResourceId(
                R.styleable.ChatView_otherLastMessageBackground,
                R.drawable.cheetah_bg_other_first_message
            )
            avatarBackgroundRes = array.getResourceId(
                R.styleable.ChatView_avatarBackground,
                R.drawable.cheetah_ic_bg_avatar
            )
            avatarPlaceholder = array.getResourceId(
                R.styleable.ChatView_otherAvatarPlaceHolder,
                R.drawable.cheetah_ic_avatar_placeholder
            )
        }
        // The language is read once per holder, so a locale change after construction is not seen
        // by formatTimeAgo.
        language = Locale.getDefault().language
    }

    override fun bind(
        position: Int,
        item: Message,
        currentUser: User,
        showTime: Boolean,
        isLastMessage: Boolean,
        isLastMessageInGroup: Boolean
    ) {
        // Below API 23 only the deprecated setTextAppearance(Context, Int) overload exists, so
        // both branches choose the overload by this value.
        val apiVersion = Build.VERSION.SDK_INT

        // Only the first row gets the small top margin. Other positions set it back to 0, because
        // a holder that last showed position 0 may be reused. The cast requires the parent to
        // supply MarginLayoutParams.
        if (position == 0) {
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin =
                itemView.context.resources.getDimension(R.dimen.cheetah_margin_small).toInt()
        } else {
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
        }

        // The match is by UserType, not by identity, so any sender with the same type as the
        // current user is drawn as the current user's message.
        when (item.sender.type == currentUser.type) {
            // ME
            true -> {
                // The bubble is anchored after the status column, and endToStart is unset so a
                // constraint left by an earlier other-side binding does not pull it toward the
                // avatar.
                val contentParams = contentTextView.layoutParams as ConstraintLayout.LayoutParams
                contentParams.startToEnd = R.id.item_chat_status_ll
                contentParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                val params = sentTimeText.layoutParams as ConstraintLayout.LayoutParams
                params.startToEnd = R.id.item_msg_sent_iv
                params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                params.topToBottom = R.id.item_chat_content_tv

                otherAvatarGroup.visibility = View.GONE

                sentIcon.setImageResource(sentIconRes)
                alertIcon.setImageResource(alertIconRes)
                if (apiVersion < 23) {
                    sentTimeText.setTextAppearance(context, meSentTimeStyle)
                    contentTextView.setTextAppearance(context, meMessageStyle)
                } else {
                    sentTimeText.setTextAppearance(meSentTimeStyle)
                    contentTextView.setTextAppearance(meMessageStyle)
                }
                // The cast throws ClassCastException for any message content that is not
                // TextContent.
                contentTextView.text = (item.messageContent as TextContent).text
                // This side picks its background from isLastMessage, while the other side uses
                // isLastMessageInGroup.
                if (isLastMessage) {
                    contentTextView.background = AppCompatResources.getDrawable(
                        context,
                        meLastMessageBackground
                    )
                } else {
                    contentTextView.background = AppCompatResources.getDrawable(context, meMessageBackground)
                }

                // This sets the starting visibility for the time and tick. The state switch below
                // can hide both again.
                if (showTime) {
                    sentTimeText.visibility = View.VISIBLE
                    sentTimeText.text = formatTimeAgo(item.date)
                    sentIcon.visibility = View.VISIBLE
                } else {
                    sentTimeText.visibility = View.GONE
                    sentTimeText.text = ""
                    sentIcon.visibility = View.GONE
                }

                // By state ordinal: 0 hides the status, 2 shows loading, 1 and 3 show the alert
                when (item.messageState.ordinal) {
                    // For state 0, the time and tick keep whatever showTime chose above. Ordinals
                    // outside 0 to 3 change no status views.
                    0 -> {
                        statusLayout.visibility = View.GONE
                    }
                    // The time label is hidden even when showTime is true, so a failed message
                    // shows only the alert icon.
                    1, 3 -> {
                        statusLayout.visibility = View.VISIBLE
                        sentIcon.visibility = View.GONE
                        loadingIcon.visibility = View.GONE
                        alertIcon.visibility = View.VISIBLE
                        sentTimeText.visibility = View.GONE
                    }
                    2 -> {
                        statusLayout.visibility = View.VISIBLE
                        sentIcon.visibility = View.GONE
                        loadingIcon.visibility = View.VISIBLE
                        alertIcon.visibility = View.GONE
                        sentTimeText.visibility = View.GONE
                    }
                }
            }
            // This mirrors the constraints of the other branch: the bubble ends at the avatar
            // background, and the time is aligned to the bubble's end instead of following the
            // tick.
            false -> {
                val contentParams = contentTextView.layoutParams as ConstraintLayout.LayoutParams
                contentParams.endToStart = R.id.item_chat_avatar_bg_iv
                contentParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
                val params = sentTimeText.layoutParams as ConstraintLayout.LayoutParams
                params.endToEnd = R.id.item_chat_content_tv
                params.startToEnd = ConstraintLayout.LayoutParams.UNSET
                params.topToBottom = R.id.item_chat_content_tv

                // Delivery status and the tick belong only to the current user's messages, so they
                // are hidden for every other sender.
                statusLayout.visibility = View.GONE
                sentIcon.visibility = View.GONE

                if (apiVersion < 23) {
                    sentTimeText.setTextAppearance(context, otherSentTimeStyle)
                    contentTextView.setTextAppearance(context, otherMessageStyle)
                } else {
                    sentTimeText.setTextAppearance(otherSentTimeStyle)
                    contentTextView.setTextAppearance(otherMessageStyle)
                }

                contentTextView.text = (item.messageContent as TextContent).text

                if (isLastMessageInGroup) {
                    contentTextView.setBackgroundResource(otherLastMessageBackground)
                } else {
                    contentTextView.setBackgroundResource(otherMessageBackground)
                }

                // With the avatar group gone, the bubble's end anchor is GONE, and goneEndMargin
                // keeps a very small gap at the end in its place.
                if (item.sender.type == UserType.PASSENGER) {
                    otherAvatarGroup.visibility = View.GONE
                    val params = contentTextView.layoutParams as ConstraintLayout.LayoutParams
                    params.goneEndMargin =
                        context.resources.getDimension(R.dimen.cheetah_margin_very_small).toInt()
                } else {
                    // The group is first made visible to show the background, then kept only on
                    // the last message of a group. For example, a run of three consecutive
                    // messages shows the avatar only beside the third.
                    otherAvatarGroup.visibility = View.VISIBLE
                    avatarBackgroundView.setImageResource(avatarBackgroundRes)

                    if (isLastMessageInGroup) {
                        otherAvatarGroup.visibility = View.VISIBLE
                        // The disk cache is disabled and the signature is keyed on the sender
                        // object, so the memory cache entry depends on the sender's equals and
                        // hashCode. The placeholder shows until the image loads.
                        Glide
                            .with(context)
                            .load(item.sender.avatar)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .signature(ObjectKey(item.sender))
                            .fitCenter()
                            .circleCrop()
                            .placeholder(avatarPlaceholder)
                            .into(avatarImage)
                    } else {
                        otherAvatarGroup.visibility = View.GONE
                    }
                }

                if (showTime) {
                    sentTimeText.visibility = View.VISIBLE
                    sentTimeText.text = formatTimeAgo(item.date)
                } else {
                    sentTimeText.visibility = View.GONE
                    sentTimeText.text = ""
                }
            }
        }
    }

    /**
     * Integer division truncates. For a message sent 150000 ms ago: 150000 / 1000 = 150 s, then
     * 150 / 60 = 2 minutes. A date in the future gives a negative value.
     */
    fun elapsedMinutes(date: Long): Int {
        val diff = System.currentTimeMillis() - date
        val seconds = diff / 1000
        return (seconds / 60).toInt()
    }

    /**
     * Anything under one full minute, including negative values, gives the moments-ago label.
     * Otherwise the text is the minute count in converted digits followed by the minutes-ago
     * label, e.g. "5" plus that label when the language starts with "en".
     */
    fun formatTimeAgo(date: Long): String {
        return if (elapsedMinutes(date) < 1) {
            sentTimeMomentsAgo ?: context.getString(R.string.cheetah_moments_ago)
        } else {
            // Languages other than English, including an empty language code, get digits converted
            // by convertToPersianNumber.
            val formattedTime = if (language.lowercase(Locale.getDefault()).startsWith("en")) {
                elapsedMinutes(date).toString().convertToEnglishNumber()
            } else {
                elapsedMinutes(date).toString().convertToPersianNumber()
            }
            val time = sentTimeMinutesAgo ?: context.getString(R.string.cheetah_minutes_ago)
            // String.format with no locale argument uses the default locale. Because "%s" applies
            // no digit formatting, the already converted digits pass through unchanged.
            String.format("%s %s", formattedTime, time)
        }
    }

    companion object {
    }
}
