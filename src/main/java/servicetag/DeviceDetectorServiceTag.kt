package servicetag

/** Service tag of the device-detector API. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceDetectorServiceTag
