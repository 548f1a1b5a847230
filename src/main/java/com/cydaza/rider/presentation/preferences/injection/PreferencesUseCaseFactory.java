/*
 * Produces the CurrentRegion by passing a DevicePositionSource, a RegionFinder and a
 * SchedulerProvider2 to PreferencesDataModule.provideClosestRegionUseCase. In the preferences
 * component all three inputs come straight from the UserComponent, so unlike the data chain no
 * other factory sits upstream. get() resolves them in that order on each call and asks the module
 * again.
 */
package com.cydaza.rider.presentation.preferences.injection;

import app.deviceposition.DevicePositionSource;

import com.cydaza.rider.domain.region.RegionFinder;

import dagger.internal.Provider;

import region.lookup.CurrentRegion;

import scheduling.SchedulerProvider2;

public final class PreferencesUseCaseFactory implements di.c_2<CurrentRegion> {
  public final PreferencesDataModule module;

  public final Provider<DevicePositionSource> settingsProvider;

  public final Provider<RegionFinder> regionProvider;

  public final Provider<SchedulerProvider2> userProvider;

  public PreferencesUseCaseFactory(PreferencesDataModule module,
      Provider<DevicePositionSource> settingsProvider, Provider<RegionFinder> regionProvider,
      Provider<SchedulerProvider2> userProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.regionProvider = regionProvider;
    this.userProvider = userProvider;
  }

  public static PreferencesUseCaseFactory create(PreferencesDataModule module,
      Provider<DevicePositionSource> settingsProvider, Provider<RegionFinder> regionProvider,
      Provider<SchedulerProvider2> userProvider) {
    return new PreferencesUseCaseFactory(module, settingsProvider, regionProvider, userProvider);
  }

  /**
   * This static form is used by getUseCase, which reads the three inputs directly from the
   * UserComponent.
   */
  public static CurrentRegion provide(PreferencesDataModule module,
      DevicePositionSource settingsLocalDataSource, RegionFinder regionFinder,
      SchedulerProvider2 user) {
    return di.Preconditions2.checkProvidesReturn(module.provideClosestRegionUseCase(settingsLocalDataSource, regionFinder, user));
  }

  @Override
  public CurrentRegion get() {
    return provide(module, settingsProvider.get(), regionProvider.get(), userProvider.get());
  }
}
