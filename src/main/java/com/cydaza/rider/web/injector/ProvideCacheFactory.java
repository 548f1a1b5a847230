/*
 * Supplies the fourth UrlParser contribution to the web component's parser set from
 * WebModule.provideFourthUrlParser, calling it anew on each get and throwing a
 * NullPointerException on null.
 */
package com.cydaza.rider.web.injector;

import di.Factory;
import dagger.internal.Preconditions;

import app.deeplink4.UrlParser;

public final class ProvideCacheFactory implements Factory<UrlParser> {
  public final WebModule module;

  public ProvideCacheFactory(WebModule module) {
    this.module = module;
  }

  public static ProvideCacheFactory create(WebModule module) {
    return new ProvideCacheFactory(module);
  }

  public static UrlParser provideInstance(WebModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFourthUrlParser());
  }

  @Override
  public UrlParser get() {
    return provideInstance(module);
  }
}
