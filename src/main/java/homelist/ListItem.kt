package homelist

/** A row of the Pro home's list. */
interface ListItem
