package cab.snapp.snappuikit.pinEntry

/** The kit's code entry field (cab.snapp.snappuikit_old.pinEntryEditText) under the name the code screen imports. */
typealias SnappPinEntryEditText = cab.snapp.snappuikit_old.pinEntryEditText.SnappPinEntryEditText
