/*
 * Contract for queuing a URL download with a notification title and description.
 */
package download.notification

interface DownloadNotifier {
    fun enqueueDownload(url: String, notificationTitle: String, notificationDescription: String)
}
