/*
 * Provides download handling in two layers. A DownloadManagerQueue built from the Android context
 * serves as the DownloadQueue, and DownloadNotifierAdapter wraps it as the DownloadNotifier.
 * Neither binding is scoped, so each injection of the notifier also builds a new queue.
 */
package app.di12

import android.content.Context
import dagger.Module
import dagger.Provides
import download.notification.DownloadNotifier
import download.notification.DownloadNotifierAdapter
import download.notification.DownloadQueue
import downloadmanager.DownloadManagerQueue

@Module
class DownloadManagerModule {
    @Provides
    fun provideDownloadManagerResource(
        downloadManagerApi: DownloadQueue,
    ): DownloadNotifier {
        return DownloadNotifierAdapter(
            downloadManager = downloadManagerApi,
        )
    }

    @Provides
    fun provideDownloadManagerApi(
        context: Context,
    ): DownloadQueue {
        return DownloadManagerQueue(
            context = context,
        )
    }
}
