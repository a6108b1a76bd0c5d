package reportinit

/**
 * Implemented by the Application: sets up crash reporting once, for entry points (such as push
 * services) that can run before the Application finished its own start.
 */
interface ReportModuleInitializer {
    fun initializeReportModuleIfNotInitializedYet()
}
