package cab.snapp.snappuikit.cell

/** Setter forms of the cell's texts, for callers that set them by method. */
fun BaseCell.setTitleText(text: CharSequence?) {
    titleText = text
}

fun BaseCell.setCaptionText(text: CharSequence?) {
    captionText = text
}

fun BaseCell.setOverLineText(text: CharSequence?) {
    overLineText = text
}
