/*
 * Supplies the ReportAdditionalInfo that ApiReportSender attaches to each upload.
 */
package app.bugreport

interface AdditionalInfoProvider {
    fun execute() : ReportAdditionalInfo
}
