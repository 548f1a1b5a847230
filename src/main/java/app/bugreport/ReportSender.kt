/*
 * Sends one report from a path and message; ApiReportSender returns the uploader's Boolean.
 */
package app.bugreport

interface ReportSender {
    suspend fun send(path: String, message: String): Boolean
}
