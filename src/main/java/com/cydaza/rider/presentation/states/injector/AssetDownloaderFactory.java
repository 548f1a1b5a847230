package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import di.c_2;
import di.e_2;
import app.minigame.AssetDownloader;
import scheduling.SchedulerProvider2;

/**
 * Holds no state. create returns the AssetDownloader itself and runs provideAssetDownloadUi again
 * on each call.
 */
public final class AssetDownloaderFactory implements c_2<AssetDownloader> {
  public static AssetDownloader create(JourneyBaseModule2 factory, JourneyBaseActivity dependency1,
      SchedulerProvider2 dependency2) {
    return e_2.e(factory.provideAssetDownloadUi(dependency1, dependency2));
  }
}
