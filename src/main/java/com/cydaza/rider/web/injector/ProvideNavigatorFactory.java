/*
 * Provides the PublicWebPresenter from PublicWebModule.provideWebState; the public web component
 * calls the static provideNavigator directly at injection, and a null result throws.
 */
package com.cydaza.rider.web.injector;

import di.Factory;
import dagger.internal.Preconditions;
import app.web.PublicWebPresenter;

public final class ProvideNavigatorFactory implements Factory<PublicWebPresenter> {
  public final PublicWebModule module;

  public ProvideNavigatorFactory(PublicWebModule module) {
    this.module = module;
  }

  public static PublicWebPresenter provideNavigator(PublicWebModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebState());
  }

  @Override
  public PublicWebPresenter get() {
    return provideNavigator(module);
  }
}
