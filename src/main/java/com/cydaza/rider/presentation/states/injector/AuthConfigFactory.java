/*
 * Turns a resolved MibeNixRatingFeedbackPresenter into a BasePresenter2 binding through the
 * PresenterModule. get() pulls the presenter from its provider on every call and passes it to the
 * static provide. Callers that already hold an instance can call provide directly.
 */
package com.cydaza.rider.presentation.states.injector;

import app.presentation.base.BasePresenter2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import ratings.mibenix.MibeNixRatingFeedbackPresenter;

/**
 * Exposes an MibeNixRatingFeedbackPresenter only as BasePresenter2<?>.
 */
public final class AuthConfigFactory implements c_2<BasePresenter2<?>> {
  public final PresenterModule module;

  public final Provider<MibeNixRatingFeedbackPresenter> presenterProvider;

  public AuthConfigFactory(
      PresenterModule module,
      Provider<MibeNixRatingFeedbackPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    // The presenter provider is asked once per get(). Whether it returns a new or a shared
    // presenter depends on that provider.
    return provide(module, presenterProvider.get());
  }

  public static AuthConfigFactory create(
      PresenterModule module,
      Provider<MibeNixRatingFeedbackPresenter> presenterProvider) {
    return new AuthConfigFactory(module, presenterProvider);
  }

  public static BasePresenter2<?> provide(
      PresenterModule instance, MibeNixRatingFeedbackPresenter presenter) {
    return Preconditions2.checkProvidesReturn(instance.provideMibeNixRatingFeedbackPresenter(presenter));
  }
}
