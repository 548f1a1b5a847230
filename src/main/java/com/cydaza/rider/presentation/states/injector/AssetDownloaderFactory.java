/*
 * Builds an AssetDownloader through JourneyBaseModule2.provideAssetDownloadUi from a
 * JourneyBaseActivity and a SchedulerProvider2. In some factories here a static create returns the
 * factory, but in this class create returns the product. Instances of this class are therefore
 * made with its public constructor.
 */
package com.cydaza.rider.presentation.states.injector;

import dagger.internal.Provider;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import di.c_2;
import di.Preconditions2;
import app.minigame.AssetDownloader;
import scheduling.SchedulerProvider2;

/**
 * Caches nothing. create returns the AssetDownloader itself and runs provideAssetDownloadUi again
 * on each call.
 */
public final class AssetDownloaderFactory implements c_2<AssetDownloader> {
  public final JourneyBaseModule2 factory;

  public final Provider<JourneyBaseActivity> dependency1Provider;

  public final Provider<SchedulerProvider2> dependency2Provider;

  public AssetDownloaderFactory(JourneyBaseModule2 factory, Provider<JourneyBaseActivity> dependency1Provider, Provider<SchedulerProvider2> dependency2Provider) {
    this.factory = factory;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
  }

  @Override
  public AssetDownloader get() {
    // Java evaluates arguments left to right, so the activity is resolved before the scheduler.
    return create(factory, dependency1Provider.get(), dependency2Provider.get());
  }

  public static AssetDownloader create(JourneyBaseModule2 factory, JourneyBaseActivity dependency1,
      SchedulerProvider2 dependency2) {
    return Preconditions2.checkProvidesReturn(factory.provideAssetDownloadUi(dependency1, dependency2));
  }
}
