package recurring

import android.content.Context
import providers.RecurringComponentProvider

/** The recurring-places feature component that the application hands out, if it does. */
fun Context.getRecurringComponent(): RecurringComponent? =
    (applicationContext as? RecurringComponentProvider)?.recurringComponent
