package cab.snapp.reportmodule.crachlytics

/**
 * How serious a reported (non-fatal) event is.
 */
enum class CrashlyticsLevel {
    INFO,
    ERROR,
}
