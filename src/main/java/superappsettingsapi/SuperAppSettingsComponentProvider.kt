package superappsettingsapi

import superappsettings.SuperAppSettingsComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface SuperAppSettingsComponentProvider {
    fun superAppSettingsComponent(): SuperAppSettingsComponent?
}
