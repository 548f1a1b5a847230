/*
 * Exposes one static helper that asks DownloadManagerModule for a DownloadNotifier built from a
 * DownloadQueue and passes it through Preconditions2.checkProvidesReturn.
 */
package app.di12;

import download.notification.DownloadNotifier;
import download.notification.DownloadQueue;
import di.c_2;
import di.Preconditions2;

public abstract class AnalyticsFactory2 implements c_2<DownloadNotifier> {
  public static DownloadNotifier provideAnalytics(DownloadManagerModule instance,
      DownloadQueue queue) {
    return Preconditions2.checkProvidesReturn(instance.provideDownloadManagerResource(queue));
  }
}
