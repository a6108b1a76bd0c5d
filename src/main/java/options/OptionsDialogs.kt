package options

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import cab.tallano.snappuikit.dialog.TallanoDialog2
import optiondata.OptionItem

/**
 * Shows a multiple-choice dialog of a ride option's items (an item is chosen when its value is
 * "true"); on confirm, onConfirm gets every item with its new value.
 */
fun showOptionsDialogWidget(
    context: Context,
    title: String?,
    description: String?,
    items: List<OptionItem>,
    onConfirm: (List<OptionItem>) -> Unit
): TallanoDialog2 {
    val boxes = items.map { item ->
        CheckBox(context).apply {
            text = item.label.ifEmpty { item.name }
            isChecked = item.value == "true"
        }
    }
    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        description?.let { addView(TextView(context).apply { text = it }) }
        boxes.forEach { addView(it) }
    }
    return TallanoDialog2.Builder(context)
        .title(title)
        .positiveBtnText(android.R.string.ok)
        .negativeBtnText(android.R.string.cancel)
        .withCustomView()
        .view(content)
        .doOnPositiveBtnClick {
            onConfirm(items.mapIndexed { index, item -> item.copy(value = boxes[index].isChecked.toString()) })
        }
        .showOnBuild(true)
        .build()
        .also { dialog ->
            dialog.positiveClick().subscribe { dialog.dismiss() }
            dialog.negativeClick().subscribe { dialog.dismiss() }
        }
}

/**
 * Shows a single-choice dialog of labels; on close, onResult gets whether it was confirmed and
 * the chosen position.
 */
fun showSelectOptionsDialog(
    context: Context,
    title: String?,
    labels: List<String?>,
    onResult: (Boolean, Int) -> Unit
): TallanoDialog2 {
    var chosen = 0
    val dialog = TallanoDialog2.Builder(context)
        .title(title)
        .withRadioItemList()
        .setData(labels.map { it.orEmpty() })
        .selectedPosition(chosen)
        .positiveBtnText(android.R.string.ok)
        .negativeBtnText(android.R.string.cancel)
        .showOnBuild(true)
        .build()
    dialog.radioItemCheck()?.subscribe { chosen = it }
    dialog.positiveClick().subscribe {
        dialog.dismiss()
        onResult(true, chosen)
    }
    dialog.negativeClick().subscribe {
        dialog.dismiss()
        onResult(false, chosen)
    }
    return dialog
}
