/*
 * Supplies the third UrlParser contribution to the web component's parser set from
 * WebModule.provideThirdUrlParser, calling it anew on each get and throwing a NullPointerException
 * on null.
 */
package com.cydaza.rider.web.injector;

import di.Factory;
import dagger.internal.Preconditions;

import app.deeplink4.UrlParser;

public final class ProvideStorageFactory implements Factory<UrlParser> {
  public final WebModule module;

  public ProvideStorageFactory(WebModule module) {
    this.module = module;
  }

  public static ProvideStorageFactory create(WebModule module) {
    return new ProvideStorageFactory(module);
  }

  public static UrlParser provideInstance(WebModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideThirdUrlParser());
  }

  @Override
  public UrlParser get() {
    return provideInstance(module);
  }
}
