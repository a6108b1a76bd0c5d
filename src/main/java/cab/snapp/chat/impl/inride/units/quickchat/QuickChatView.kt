/*
 * Shows a compact chat panel with a driver header, the unread messages, and a horizontal row of
 * quick replies. bind sizes the panel to part of the screen, creates both adapters and routes
 * toolbar, blocker and quick reply clicks to the presenter. After that, the presenter fills the
 * panel through fillHeader, setQuickReplies and setUnreadMessages. Tapping a message whose content
 * is unsupported shows a top snackbar. unBind disposes the quick reply click subscription and
 * drops the binding.
 */
package cab.snapp.chat.impl.inride.units.quickchat

import quickchatunit.QuickChatPresenter

import uiutils.ImageLoader
import viewutils.WindowUtils
import extensions.getDrawable

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.tallano.chat.api.model.QuickReply
import cab.snapp.common.helper.glide.glideLoad
import cab.snapp.snappchat.domain.models.SnappChatMessage

import content.ChatMessageContent

import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import resources.R

import databinding.QuickChatBinding

import snackbar.SnappSnackbar
import snackbar.setTopOffset

import adapter.MessageAdapter
import adapter.QuickReplyAdapter

import metadata.ChatMetaData

class QuickChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
),
    BaseViewWithBinding<QuickChatPresenter, QuickChatBinding> {

    private var presenter: QuickChatPresenter? = null
    private var _binding: QuickChatBinding? = null

    /**
     * These are created in bind, so setQuickReplies and setUnreadMessages throw if called before
     * bind.
     */
    private lateinit var messageAdapter: MessageAdapter
    private lateinit var quickReplyAdapter: QuickReplyAdapter

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Throws if read before bind or after unBind, since it unwraps _binding with !!.
     */
    private val binding: QuickChatBinding
        get() = _binding!!

    /**
     * Taps on supported messages are ignored; only Unsupported content shows a notice.
     */
    private fun handleItemClick(message: SnappChatMessage) {
        val content = message.content
        val isUnsupported = (content is ChatMessageContent.Unsupported)

        if (isUnsupported) {
            // The snackbar stays until the user acts, sits at the top below the status bar, and
            // its OK action runs an empty block.
            SnappSnackbar.make(
                this@QuickChatView,
                context.getString(R.string.chat_content_not_supported_snack),
                Snackbar.LENGTH_INDEFINITE
            )
                .setGravity(Gravity.TOP)
                .setTopOffset(WindowUtils.getStatusBarHeight(this@QuickChatView))
                .setType(SnappSnackbar.TYPE_NORMAL)
                .setPrimaryAction(context.getString(R.string.okay)) { }
                .show()
        }
    }

    private fun setPlateNumber(plateNumberUrl: String?) {
        // Null or empty URLs leave the plate image as it is.
        if (plateNumberUrl.isNullOrEmpty()) return

        binding.driverAssignedPlateNumber.glideLoad(plateNumberUrl) { }
    }

    fun fillHeader(metaData: ChatMetaData) {
        binding.chatViewToolbar.setTitle(metaData.driverCarName)
        binding.driverAssignedDriverName.setText(metaData.driverName)

        // A missing avatar shows the default driver illustration, which also serves as the
        // placeholder while a URL loads.
        if (metaData.driverAvatar.isNullOrEmpty()) {
            binding.driverAssignedDriverAvatarBadgedImg.setImageResource(R.drawable.common_illus_driver_avatar)
        } else {
            ImageLoader.loadImageUrl(
                binding.driverAssignedDriverAvatarBadgedImg,
                metaData.driverAvatar,
                R.drawable.common_illus_driver_avatar,
                true
            )
        }

        // The badge is cleared explicitly in the else branch, so a later header for a hearing
        // driver removes an earlier deaf badge.
        if (metaData.driverIsDeaf) {
            val drawable = getDrawable(R.drawable.ic_deaf_28)
            binding.driverAssignedDriverAvatarBadgedImg.setTopStartDrawable(drawable)
        } else {
            binding.driverAssignedDriverAvatarBadgedImg.setTopStartDrawable(null)
        }

        setPlateNumber(metaData.plateNumberUrl)
    }

    fun setQuickReplies(replies: List<QuickReply>) {
        quickReplyAdapter.submitList(replies)
    }

    fun setUnreadMessages(messages: List<SnappChatMessage>) {
        messageAdapter.submitList(messages)
        // After submitting, it scrolls toward the end so the newest message is in view.
        binding.chatRv.smoothScrollToPosition(messageAdapter.itemCount)
    }

    override fun unBind() {
        disposables.dispose()
        _binding = null
    }

    override fun bind(viewBinding: QuickChatBinding) {
        _binding = viewBinding
        // The panel height is 55% of the screen, cut to an int; for example, 2000 px gives 1100
        // px, at full width.
        val height = (WindowUtils.getScreenHeight() * 0.55).toInt()
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

        binding.cheetahSendMsgBlockingView.setOnClickListener {
            presenter?.onOpenCheetahClicked()
        }
        binding.chatViewToolbar.setEndIconClickListener {
            presenter?.onCloseClicked()
        }

        messageAdapter = MessageAdapter(::handleItemClick)
        with(binding.chatRv) {
            adapter = messageAdapter
            // stackFromEnd fills the list from the bottom, so a few messages sit near the input
            // area, like a chat.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply { stackFromEnd = true }
            // A null item animator turns off change and insert animations for list updates.
            itemAnimator = null
        }

        quickReplyAdapter = QuickReplyAdapter()
        with(binding.quickReplyRv) {
            adapter = quickReplyAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = null
        }

        // Quick reply taps are observed on the main thread before reaching the presenter, and the
        // subscription is disposed in unBind.
        disposables += quickReplyAdapter
            .clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { quickReply ->
                presenter?.onQuickReplyTapped(quickReply)
            }
    }

    override fun setPresenter(presenter: QuickChatPresenter) {
        this.presenter = presenter
    }
}
