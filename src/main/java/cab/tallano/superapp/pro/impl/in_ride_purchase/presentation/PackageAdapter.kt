/*
 * Flattens the package sections of a page's items into one list of radio-button rows and keeps a
 * single selected id across them. refreshListItems replaces the list and takes the page's marked
 * package as the pick. A tap sets the pick, tells the subscriber and rebinds every row, so only
 * rows with the tapped id show checked.
 */
package cab.tallano.superapp.pro.impl.in_ride_purchase.presentation

import cab.tallano.superapp.pro.impl.in_ride_purchase.presentation.PackageSubscriber
import cab.tallano.superapp.pro.impl.common.presentation.model.ViewItem
import cab.tallano.superapp.pro.impl.common.presentation.model.PackageItem
import cab.tallano.superapp.pro.impl.common.presentation.model.PackageSectionItem
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import resources.R

/**
 * The packages of a page's package sections, one row each, one of them picked: the package marked
 * selected by the page until the passenger taps another, which the subscriber is told of.
 */
class PackageAdapter(private val subscriber: PackageSubscriber) : RecyclerView.Adapter<PackageAdapter.Row>() {
    private var packages: List<PackageItem> = emptyList()
    /**
     * -1 stands for no pick yet, and no row matches it unless a package uses that id.
     */
    private var selectedId = -1L

    class Row(val button: RadioButton) : RecyclerView.ViewHolder(button)

    fun refreshListItems(items: List<ViewItem>) {
        packages = items.filterIsInstance<PackageSectionItem>().flatMap { it.items.filterIsInstance<PackageItem>() }
        /**
         * When no package is marked, selectedId keeps its earlier value, so a tap made before a
         * refresh survives it as long as that id is still listed.
         */
        packages.firstOrNull { it.attr?.selected == true }?.let { selectedId = it.id }
        notifyDataSetChanged()
    }

    override fun getItemCount() = packages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(RadioButton(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = packages[position]
        holder.button.text = holder.button.context.getString(R.string.pro_package_card, item.title, item.days, item.price)
        // isChecked is set on every bind because a recycled row keeps the checked state of the
        // package it showed before.
        holder.button.isChecked = item.id == selectedId
        holder.button.setOnClickListener {
            selectedId = item.id
            subscriber.subscribe(item)
            // Rebinding all rows is what unchecks the previously picked one.
            notifyDataSetChanged()
        }
    }
}
