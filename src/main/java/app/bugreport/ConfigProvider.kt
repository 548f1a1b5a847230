/*
 * Supplies the BugBrotherConfig whose project id, API key and app name ApiReportSender sends.
 */
package app.bugreport

interface ConfigProvider {
    fun execute() : BugBrotherConfig
}
