/*
 * Supplies the first of four UrlParser contributions to the web component's parser set, calling
 * WebModule.provideFirstUrlParser on each get and rejecting null with a NullPointerException.
 */
package com.cydaza.rider.web.injector;

import di.Factory;
import dagger.internal.Preconditions;

import app.deeplink4.UrlParser;

public final class ProvideAppFactory implements Factory<UrlParser> {
  public final WebModule module;

  public ProvideAppFactory(WebModule module) {
    this.module = module;
  }

  public static ProvideAppFactory create(WebModule module) {
    return new ProvideAppFactory(module);
  }

  public static UrlParser provideInstance(WebModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFirstUrlParser());
  }

  @Override
  public UrlParser get() {
    return provideInstance(module);
  }
}
