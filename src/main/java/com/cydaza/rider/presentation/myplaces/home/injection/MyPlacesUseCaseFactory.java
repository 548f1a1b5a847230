/*
 * Supplies a PlaceMapper by passing a StringProvider from locatorProvider to
 * MyPlacesDataModule.provideMyPlacesMapper, checked by checkProvidesReturn.
 */
package com.cydaza.rider.presentation.myplaces.home.injection;

import myplaces.PlaceMapper;

import app.strings.StringProvider;

public final class MyPlacesUseCaseFactory implements di.c_2<PlaceMapper> {
  public final MyPlacesDataModule module;

  public final dagger.internal.Provider<StringProvider> locatorProvider;

  public MyPlacesUseCaseFactory(MyPlacesDataModule module,
      dagger.internal.Provider<StringProvider> locatorProvider) {
    this.module = module;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public PlaceMapper get() {
    // The StringProvider is fetched again on every get, so nothing from an earlier call is reused.
    return provide(module, locatorProvider.get());
  }

  public static MyPlacesUseCaseFactory create(MyPlacesDataModule module,
      dagger.internal.Provider<StringProvider> locatorProvider) {
    return new MyPlacesUseCaseFactory(module, locatorProvider);
  }

  public static PlaceMapper provide(MyPlacesDataModule instance, StringProvider locator) {
    return di.Preconditions2.checkProvidesReturn(instance.provideMyPlacesMapper(locator));
  }
}
