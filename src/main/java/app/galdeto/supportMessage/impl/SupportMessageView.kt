/*
 * Renders the support-message screen with a call cell and a chat cell, switching each between an
 * enabled look and a greyed, non-clickable look. bind stores the binding and attaches click
 * handlers that forward to the presenter supplied by setPresenter. unBind clears the binding. The
 * cell properties read the binding lazily, so their first use must come after bind.
 */
package app.galdeto.supportMessage.impl

import app.support.message.SupportMessagePresenter
import resources.R
import databinding.SupportMessageBinding
import theme.getColorFromAttribute
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.snapp.snappuikit.cell.IconCell

internal class SupportMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<SupportMessagePresenter, SupportMessageBinding> {

    @JvmField var presenter: SupportMessagePresenter? = null
    private var binding: SupportMessageBinding? = null

    /**
     * Throws NullPointerException if called before bind or after unBind.
     */
    private fun getBinding(): SupportMessageBinding {
        return binding!!
    }

    /**
     * Resolved on first access and then cached, so after unBind or a later bind these still return
     * the first binding's cells.
     */
    private val supportItemCallCell: IconCell by lazy { getBinding().callCell }
    private val supportItemChatCell: IconCell by lazy { getBinding().chatCell }

    fun setInRide() {
        supportItemCallCell.apply {
            setOptionalIcon(R.drawable.uikit_ic_chevron_arrow_next_24)
            setOptionalIconTint(context.getColorFromAttribute(R.attr.colorOnSurfaceMedium))
            setCaptionVisibility(View.GONE)
            setMainIconTint(context.getColorFromAttribute(R.attr.colorPrimary))
            setTitleTextColor(context.getColorFromAttribute(R.attr.colorOnSurface))
            isClickable = true
        }
    }

    fun setNotInRide() {
        // The disabled colour is resolved once and shared by the title, caption and main icon,
        // while the optional icon uses a fixed black instead of a theme attribute.
        val disabledTextColor = context.getColorFromAttribute(R.attr.colorDisabledContent)

        supportItemCallCell.apply {
            setOptionalIcon(R.drawable.ic_support_info)
            setOptionalIconTint(context.getColor(R.color.black))
            setCaptionVisibility(VISIBLE)
            setTitleTextColor(disabledTextColor)
            setCaptionTextColor(disabledTextColor)
            setMainIconTint(disabledTextColor)
            // Clearing isClickable stops touches from reaching the listener set in bind. setInRide
            // restores it.
            isClickable = false
        }
    }

    fun disableChatCell() {
        val disabledTextColor = context.getColorFromAttribute(R.attr.colorDisabledContent)

        supportItemChatCell.apply {
            setTitleTextColor(disabledTextColor)
            setMainIconTint(disabledTextColor)
            setOptionalIconTint(disabledTextColor)
            isClickable = false
        }
    }

    fun enableChatCell() {
        supportItemChatCell.apply {
            setMainIconTint(context.getColorFromAttribute(R.attr.colorPrimary))
            setTitleTextColor(context.getColorFromAttribute(R.attr.colorOnSurface))
            setOptionalIconTint(context.getColorFromAttribute(R.attr.colorOnSurfaceMedium))
            isClickable = true
        }
    }

    override fun setPresenter(presenter: SupportMessagePresenter) {
        this.presenter = presenter
    }

    override fun bind(binding: SupportMessageBinding) {
        this.binding = binding
        // The presenter is read at click time with a safe call, so clicks before setPresenter do
        // nothing.
        supportItemCallCell.setOnClickListener { presenter?.onTallanoSupportClicked() }
        supportItemChatCell.setOnClickListener { presenter?.onTallanoSupportChatClicked() }
        getBinding().supportMessageToolbar.setNavigationOnClickListener {
            presenter?.onBackClicked()
        }
    }

    /**
     * The lazily cached cells and their click listeners are not released here.
     */
    override fun unBind() {
        this.binding = null
    }
}
