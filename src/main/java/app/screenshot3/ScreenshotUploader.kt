/*
 * Contract for uploading a bug-report screenshot with its message and user details, reporting
 * whether the upload succeeded.
 */
package app.screenshot3

import app.bugreport.ReportAdditionalInfo

interface ScreenshotUploader {
    suspend fun upload(
        bucket: String,
        imagePath: String,
        message: String,
        userId: String,
        email: String,
        info: ReportAdditionalInfo
    ): Boolean
}
