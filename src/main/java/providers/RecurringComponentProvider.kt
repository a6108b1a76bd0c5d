package providers

import recurring.RecurringComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface RecurringComponentProvider {
    val recurringComponent: RecurringComponent?
}
