/*
 * Supplies a BannerController from BannerModule.provideBannerController. That method takes no
 * inputs, so the factory holds only the module. get() runs the module call again each time and
 * returns its result after Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.states.injector;

import banner2.BannerController;
import di.c_2;
import di.Preconditions2;

public final class BannerControllerFactory implements c_2<BannerController> {
  public final BannerModule module;

  public BannerControllerFactory(BannerModule module) {
    this.module = module;
  }

  public static BannerControllerFactory create(BannerModule module) {
    return new BannerControllerFactory(module);
  }

  public static BannerController provide(BannerModule module) {
    return Preconditions2.checkProvidesReturn(module.provideBannerController());
  }

  @Override
  public BannerController get() {
    return provide(module);
  }
}
