package testsupport

import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment

/**
 * Creates the content providers the manifest declares, as the system does when the app starts
 * (Robolectric creates one only when it is first asked for).
 */
fun startManifestProviders() {
    val app = RuntimeEnvironment.getApplication()
    // Robolectric leaves the parsed application info without its process name once the manifest's
    // application holds meta-data; a device always sets it, and WorkManager schedules only in it.
    app.applicationInfo.processName = app.packageName
    val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
    for (provider in providers) {
        app.contentResolver.acquireContentProviderClient(provider.authority)?.close()
    }
}
