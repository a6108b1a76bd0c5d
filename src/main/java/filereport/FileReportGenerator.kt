package filereport

import java.io.File
import logging.ReportDirectory

/**
 * Writes one text file per crash report into the report directory.
 */
class FileReportGenerator(private val reportDirectory: ReportDirectory) {
    fun write(throwable: Throwable): File {
        val dir = reportDirectory.directory.apply { mkdirs() }
        val file = File(dir, "crash-${System.currentTimeMillis()}.txt")
        file.writeText(throwable.stackTraceToString())
        return file
    }
}
