/*
 * Supplies the second UrlParser contribution to the web component's parser set from
 * WebModule.provideSecondUrlParser, calling it anew on each get and throwing a
 * NullPointerException on null.
 */
package com.cydaza.rider.web.injector;

import di.Factory;
import dagger.internal.Preconditions;

import app.deeplink4.UrlParser;

public final class ProvideNetworkFactory implements Factory<UrlParser> {
  public final WebModule module;

  public ProvideNetworkFactory(WebModule module) {
    this.module = module;
  }

  public static ProvideNetworkFactory create(WebModule module) {
    return new ProvideNetworkFactory(module);
  }

  public static UrlParser provideInstance(WebModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSecondUrlParser());
  }

  @Override
  public UrlParser get() {
    return provideInstance(module);
  }
}
