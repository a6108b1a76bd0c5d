package crashreport

import filereport.FileReportGenerator

/**
 * Where caught crashes are written down; with visual monitoring on, to report files.
 */
object CrashReporter {
    var fileReportGenerator: FileReportGenerator? = null
        private set

    fun setFileReportGenerator(generator: FileReportGenerator) {
        fileReportGenerator = generator
    }
}
