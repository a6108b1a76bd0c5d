/*
 * Renders the Pro home list with one row type, a vertical layout holding a text and then a button;
 * the button shows only for content cards with an action and for packages. Taps go to the
 * ContentListener. A package's button shows a loading label while its id is in loadingPackages,
 * which showHidePackageItemCtaLoading maintains before rebinding that card alone.
 */
package homeadapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import homecontent.ContentItem
import homecontent.FaqListItem
import homecontent.ViewAllFaqItem
import homelist.ListItem
import homelistener.ContentListener
import homepackage.PackageItem
import resources.R

/**
 * The Pro home's rows: the subscription card, the package cards with their subscribe buttons,
 * questions and the link to the whole FAQ. A row is a text, and a card's button follows it.
 */
class SnappProHomeAdapter(private val listener: ContentListener) : RecyclerView.Adapter<SnappProHomeAdapter.Row>() {
    private var items: List<ListItem> = emptyList()
    /**
     * Ids of packages whose subscribe is under way, kept apart from items so the flag survives
     * refreshListItems.
     */
    private val loadingPackages = HashSet<Long>()
    private var attachedListener: ((View) -> Unit)? = null

    class Row(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val text = TextView(root.context).also(root::addView)
        val button = Button(root.context).also(root::addView)
    }

    fun refreshListItems(items: List<ListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun showHidePackageItemCtaLoading(packageId: Long, showLoading: Boolean) {
        if (showLoading) loadingPackages.add(packageId) else loadingPackages.remove(packageId)
        val position = items.indexOfFirst { it is PackageItem && it.id == packageId }
        // A package absent from the current list only updates the set; its card picks the state up
        // when a later refresh shows it.
        if (position >= 0) notifyItemChanged(position)
    }

    fun setOnViewAttachedToWindowListener(listener: (View) -> Unit) {
        attachedListener = listener
    }

    override fun onViewAttachedToWindow(holder: Row) {
        // Hands each row's view to the registered callback as it appears on screen; with none set
        // nothing happens.
        attachedListener?.invoke(holder.itemView)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val context = holder.root.context
        // Rows are recycled across item kinds, so the button is hidden and the text's click
        // handler cleared before each bind, and each branch turns back on what it needs.
        holder.button.visibility = View.GONE
        holder.text.setOnClickListener(null)
        when (val item = items[position]) {
            is ContentItem -> {
                holder.text.text = "${item.title}\n${item.description}"
                item.ctaText?.let { cta ->
                    holder.button.visibility = View.VISIBLE
                    holder.button.text = cta
                    holder.button.isEnabled = true
                    holder.button.setOnClickListener { listener.onClickContentCtaItem(item) }
                }
            }
            is PackageItem -> {
                holder.text.text = context.getString(R.string.pro_package_card, item.title, item.days, item.price)
                val loading = item.id in loadingPackages
                holder.button.visibility = View.VISIBLE
                holder.button.isEnabled = !loading
                // While loading the button is disabled and relabelled, so another tap cannot send
                // a second subscribe for that package.
                holder.button.text = context.getString(if (loading) R.string.pro_cta_loading else R.string.pro_subscribe)
                holder.button.setOnClickListener { listener.subscribe(item) }
            }
            is FaqListItem -> {
                holder.text.text = item.question
                holder.text.setOnClickListener { listener.onClickFaqItem(item) }
            }
            ViewAllFaqItem -> {
                holder.text.text = context.getString(R.string.pro_faq_view_all)
                holder.text.setOnClickListener { listener.onClickViewAll() }
            }
        }
    }
}
