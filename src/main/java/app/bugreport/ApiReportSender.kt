/*
 * Uploads a report's file path and message through ScreenshotUploader, adding the config's project
 * id, API key and app name plus additional info, and returns the uploader's Boolean unchanged.
 */
package app.bugreport

import app.coroutines3.DispatcherProvider
import app.screenshot3.ScreenshotUploader
import kotlinx.coroutines.withContext

class ApiReportSender(
    private val coroutineContextProvider: DispatcherProvider,
    private val getReportAdditionalInfo: AdditionalInfoProvider,
    private val getBugBrotherConfig: ConfigProvider,
    private val api: ScreenshotUploader
) : ReportSender {

    override suspend fun send(path: String, message: String): Boolean {
        // Both the config and the additional info are read inside the dispatcher's context, so
        // those reads run there rather than in the caller's context.
        return withContext(coroutineContextProvider.coroutineContext) {
                val bugBrotherConfig = getBugBrotherConfig.execute()
                api.upload(
                    bugBrotherConfig.projectId,
                    path,
                    message,
                    bugBrotherConfig.apiKey,
                    bugBrotherConfig.appName,
                    getReportAdditionalInfo.execute()
                )
        }
    }
}
