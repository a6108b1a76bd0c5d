package logging

import java.io.File

/**
 * The folder that crash and visual-monitoring reports are written to, under the app's files.
 */
class ReportDirectory(filesDir: File) {
    val directory: File = File(filesDir, "reports")
}
