/*
 * Implements DownloadNotifier by passing each call's three arguments unchanged to the
 * DownloadQueue.
 */
package download.notification

class DownloadNotifierAdapter(
        private val downloadManager: DownloadQueue
) : DownloadNotifier {

    override fun enqueueDownload(url: String, notificationTitle: String, notificationDescription: String) {
        downloadManager.enqueue(url, notificationTitle, notificationDescription)
    }
}
