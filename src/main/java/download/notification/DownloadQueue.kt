/*
 * Lower-level queue that DownloadNotifierAdapter hands each enqueued download to.
 */
package download.notification

interface DownloadQueue {

    fun enqueue(url: String, notificationTitle: String, notificationDescription: String)
}
