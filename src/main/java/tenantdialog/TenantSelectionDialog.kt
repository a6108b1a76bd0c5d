/*
 * Single-choice list dialog of tenant options. Its init lists the option names, checks the option
 * whose selection event equals the current tenant, and on a tap reports that option's event and
 * dismisses. The dialog can be cancelled only when the close button is shown.
 */
package tenantdialog

import android.app.AlertDialog
import android.content.Context
import cab.tallano.core.data.model.tenant.TenantOption
import tenant.TenantSelectionEvent

/**
 * Dialog listing the tenants (countries) by name; picking one hands its selection event to
 * [onTenantSelected] and closes the dialog. The current tenant, when given, starts checked.
 */
class TenantSelectionDialog(
    context: Context,
    private val tenants: List<TenantOption>,
    private val currentTenant: TenantSelectionEvent? = null,
    private val showCloseButton: Boolean = false,
    private val onTenantSelected: (TenantSelectionEvent) -> Unit,
) : AlertDialog(context) {

    init {
        val names = tenants.map { it.name }.toTypedArray()
        // Data class equality compares both tenant and staging copy. No match, or no current
        // tenant, gives -1 and nothing starts checked.
        val checked = tenants.indexOfFirst { it.tenant == currentTenant }
        val list = android.widget.ListView(context).apply {
            choiceMode = android.widget.ListView.CHOICE_MODE_SINGLE
            adapter = android.widget.ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, names)
            if (checked >= 0) setItemChecked(checked, true)
            setOnItemClickListener { _, _, position, _ ->
                onTenantSelected(tenants[position].tenant)
                dismiss()
            }
        }
        setView(list)
        // Without the close button, back presses and outside taps do not close the dialog, so the
        // user must pick a tenant.
        setCancelable(showCloseButton)
        if (showCloseButton) {
            setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> cancel() }
        }
    }
}
