package downloadmanager

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import download.notification.DownloadQueue

/**
 * Hands downloads to the system DownloadManager, which shows the title and description in its
 * notification and keeps it when the download completes.
 */
class DownloadManagerQueue(private val context: Context) : DownloadQueue {

    override fun enqueue(url: String, notificationTitle: String, notificationDescription: String) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(notificationTitle)
            .setDescription(notificationDescription)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }
}
