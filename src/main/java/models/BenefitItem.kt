package models

/** A row of a benefits list: its text and icon. */
data class BenefitItem(val title: String, val icon: Int)
