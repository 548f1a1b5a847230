/*
 * Obtains the DownloadQueue from DownloadManagerModule.provideDownloadManagerApi, given a Context,
 * through a static method on an abstract class.
 */
package app.di12;

import android.content.Context;
import download.notification.DownloadQueue;
import di.c_2;
import di.Preconditions2;

public abstract class LocationTrackerProvider implements c_2<DownloadQueue> {
    public static DownloadQueue provideLocationTracker(DownloadManagerModule instance, Context context) {
        return Preconditions2.checkProvidesReturn(instance.provideDownloadManagerApi(context));
    }
}
