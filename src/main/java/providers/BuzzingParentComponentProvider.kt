package providers

import buzzing.BuzzingParentComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface BuzzingParentComponentProvider {
    fun buzzingParentComponent(): BuzzingParentComponent?
}
