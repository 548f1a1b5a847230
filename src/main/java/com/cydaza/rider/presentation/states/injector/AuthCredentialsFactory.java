/*
 * Exposes an AssetStopConfirmationPresenter as a BasePresenter2 through
 * provideAssetStopConfirmationPresenter on the PresenterModule. get() resolves the presenter and
 * delegates to the static provide. create is a static route to the constructor, so both paths
 * reach the same module call.
 */
package com.cydaza.rider.presentation.states.injector;

import app.analytics.journey4.AssetStopConfirmationPresenter;
import app.presentation.base.BasePresenter2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AuthCredentialsFactory implements c_2<BasePresenter2<?>> {
  public final PresenterModule module;

  public final Provider<AssetStopConfirmationPresenter> presenterProvider;

  public AuthCredentialsFactory(
      PresenterModule module,
      Provider<AssetStopConfirmationPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, presenterProvider.get());
  }

  public static AuthCredentialsFactory create(
      PresenterModule module,
      Provider<AssetStopConfirmationPresenter> presenterProvider) {
    return new AuthCredentialsFactory(module, presenterProvider);
  }

  public static BasePresenter2<?> provide(
      PresenterModule instance, AssetStopConfirmationPresenter presenter) {
    // The concrete presenter type is lost here: callers see only BasePresenter2 with a wildcard
    // argument.
    return Preconditions2.checkProvidesReturn(instance.provideAssetStopConfirmationPresenter(presenter));
  }
}
