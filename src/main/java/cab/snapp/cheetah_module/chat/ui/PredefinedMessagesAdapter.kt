/*
 * Lists predefined chat messages as selectable text items in a RecyclerView, using either the
 * full-screen or the dialog layout as chosen by type. onCreateViewHolder reads the text appearance
 * and background resources from typedArray into shared fields, and onBindViewHolder applies them
 * along with margins and selection state. typedArray must therefore be set before the first holder
 * is created, or both resources stay 0. Each message view's clicks go to an
 * AdapterItemClickListener built with this adapter and the holder.
 */
package cab.snapp.cheetah_module.chat.ui

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.chat.R
import app.ui.util.getDrawableStateList
import app.ui.utils.ConversionUtils

@SuppressLint("Recycle")
class PredefinedMessagesAdapter(
    var predefinedMsgList: ArrayList<String>,
    val type: Int = TYPE_FULL_SCREN
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Value in dp, converted through ConversionUtils for the full-screen outer margin on each
     * bind.
     */
    private val marginDp = 12F
    /**
     * Shared by all holders and overwritten on every onCreateViewHolder; 0 until typedArray has
     * been read.
     */
    private var textAppearanceRes = 0
    private var backgroundRes = 0

    /**
     * When null, onCreateViewHolder leaves textAppearanceRes and backgroundRes unchanged.
     */
    var typedArray: TypedArray? = null
    /**
     * NO_POSITION marks no item as selected; nothing in this adapter changes this value.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * A PublishSubject delivers only the pairs emitted after a subscriber joins.
     */
    private val itemClickRelay: io.reactivex.subjects.PublishSubject<Pair<Int, String>> = io.reactivex.subjects.PublishSubject.create()

    fun itemClick(): io.reactivex.subjects.PublishSubject<Pair<Int, String>> = itemClickRelay


    /**
     * Any type other than these two skips the margins and resource reading, and it inflates the
     * full-screen layout.
     */
    companion object {
        val TYPE_FULL_SCREN = 0
        val TYPE_DIALOG = 1
    }

    override fun getItemCount(): Int {
        return predefinedMsgList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PredefinedMsgViewHolder
        // subclasses.
        val myHolder = (viewHolder as PredefinedMsgViewHolder)
        when (type) {
            TYPE_FULL_SCREN -> {
                // Extra outer margin for the first and the last item
                val params = myHolder.root?.layoutParams as ViewGroup.MarginLayoutParams
                val extra = ConversionUtils.convertDpToPixel(viewHolder.itemView.context, marginDp).toInt()
                // The other items get none back, as a recycled holder may carry an outer one.
                MarginLayoutParamsCompat.setMarginStart(params, if (position == 0) extra else 0)
                // With a single item, position 0 is both first and last, so it gets the extra
                // margin on both sides.
                MarginLayoutParamsCompat.setMarginEnd(params, if (position == predefinedMsgList.size - 1) extra else 0)
            }
        }
        // Below API 23, the deprecated overload that takes a context is used; from API 23 on, the
        // one-argument overload is used.
        viewHolder.itemView.context?.let { context ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                @Suppress("DEPRECATION")
                myHolder.messageContent?.setTextAppearance(
                    context,
                    textAppearanceRes
                )

            } else {
                myHolder.messageContent?.setTextAppearance(
                    textAppearanceRes
                )

            }
            val drawableBackground = context.getDrawableStateList(backgroundRes)
            // If getDrawableStateList returns null, the resource id is applied directly as the
            // background.
            drawableBackground?.let {
                myHolder.messageContent?.background = it
            } ?: run { myHolder.messageContent?.setBackgroundResource(backgroundRes) }
        }

        val predefinedMsg = predefinedMsgList[position]
        myHolder.messageContent?.text = predefinedMsg
        // Only the holder whose adapterPosition equals selectedPosition is marked selected, so
        // with NO_POSITION none is.
        myHolder.messageContent?.isSelected = selectedPosition == myHolder.adapterPosition
        // A new listener is set on each bind and replaces the one left from the holder's earlier
        // use.
        myHolder.messageContent?.setOnClickListener(
            AdapterItemClickListener(this, myHolder)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        parent.context?.let {
            typedArray?.let { array ->
                when (type) {
                    TYPE_FULL_SCREN -> {
                        textAppearanceRes = array.getResourceId(
                            R.styleable.ChatView_chatPredefinedMsgStyle,
                            R.style.cheetah_chatPredefinedMsgStyle
                        )
                        backgroundRes =
                            array.getResourceId(
                                R.styleable.ChatView_chatPredefinedMsgBackground,
                                R.drawable.cheetah_bg_white_rounded_shadow
                            )
                    }

                    TYPE_DIALOG -> {
                        textAppearanceRes = array.getResourceId(
                            R.styleable.ChatDialogView_predefinedMsgTextAppearance,
                            R.style.cheetah_chatPredefinedMsgStyle
                        )
                        backgroundRes =
                            array.getResourceId(
                                R.styleable.ChatDialogView_predefinedMsgBackground,
                                R.drawable.cheetah_bg_white_rounded_shadow
                            )
                    }
                }
            }
        }
        // Only TYPE_DIALOG gets the dialog layout; every other value falls back to the full-screen
        // layout.
        return if (type == TYPE_DIALOG) {

            val view =
                inflater.inflate(
                    R.layout.item_predefined_msg_dialog,
                    parent,
                    false
                )
            DialogViewHolder(
                view
            )
        } else {
            val view = inflater.inflate(R.layout.item_predefined_msg, parent, false)
            DefaultViewHolder(
                view
            )
        }
    }

    /**
     * The list is changed in place, so the ArrayList given to the constructor changes too.
     * notifyDataSetChanged rebinds every row, which recomputes the first and last margins.
     */
    fun updateMessages(list: List<String>) {
        predefinedMsgList.clear()
        predefinedMsgList.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * The base views stay null; subclasses look them up by their own layout ids, and a missing id
     * leaves the safe calls in onBindViewHolder doing nothing.
     */
    open class PredefinedMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open var messageContent: AppCompatTextView? = null
        open var root: LinearLayout? = null
    }

    class DefaultViewHolder(itemView: View) : PredefinedMsgViewHolder(itemView) {

        override var messageContent: AppCompatTextView? =
            itemView.findViewById(R.id.item_preview_msg_title)
        override var root: LinearLayout? =
            itemView.findViewById(R.id.item_predefined_root)
    }

    class DialogViewHolder(itemView: View) : PredefinedMsgViewHolder(itemView) {

        override var messageContent: AppCompatTextView? =
            itemView.findViewById(R.id.item_dialog_preview_msg_title)
        override var root: LinearLayout? =
            itemView.findViewById(R.id.item_dialog_predefined_root)
    }

}
