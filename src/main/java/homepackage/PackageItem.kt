package homepackage

import homelist.ListItem

/** A Pro package offered as a card on the home: its price and how many days it runs. */
data class PackageItem(val id: Long, val title: String, val price: Long, val days: Int) : ListItem
