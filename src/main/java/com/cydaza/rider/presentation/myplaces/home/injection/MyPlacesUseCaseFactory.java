package com.cydaza.rider.presentation.myplaces.home.injection;

import myplaces.PlaceMapper;

import app.strings.StringProvider;

/**
 * Resolves the StringProvider on each get and hands it to provideMyPlacesMapper. No result is kept
 * between calls.
 */
public final class MyPlacesUseCaseFactory implements gg0.c_2<PlaceMapper> {
  public final MyPlacesDataModule module;

  public final gg0.f<StringProvider> locatorProvider;

  public MyPlacesUseCaseFactory(MyPlacesDataModule module,
      gg0.f<StringProvider> locatorProvider) {
    this.module = module;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public PlaceMapper get() {
    return provide(module, locatorProvider.get());
  }

  public static MyPlacesUseCaseFactory create(MyPlacesDataModule module,
      gg0.f<StringProvider> locatorProvider) {
    return new MyPlacesUseCaseFactory(module, locatorProvider);
  }

  public static PlaceMapper provide(MyPlacesDataModule instance, StringProvider locator) {
    return gg0.e_2.e(instance.provideMyPlacesMapper(locator));
  }
}
