/*
 * Hands a RatingFeedbackOptionsPickerPresenter to
 * PresenterModule.provideRatingFeedbackOptionsPickerPresenter and exposes the result as
 * BasePresenter2<?>, hiding the concrete type from callers of get(). The constructor and the
 * static create store the module and the provider. get() resolves the presenter on every call and
 * delegates to the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import app.presentation.base.BasePresenter2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import ratingfeedback.RatingFeedbackOptionsPickerPresenter;

public final class RatingFeedbackOptionsPickerPresenterFactory implements c_2<BasePresenter2<?>> {
  public final PresenterModule module;

  public final Provider<RatingFeedbackOptionsPickerPresenter> dependencyProvider;

  public RatingFeedbackOptionsPickerPresenterFactory(PresenterModule module,
      Provider<RatingFeedbackOptionsPickerPresenter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static RatingFeedbackOptionsPickerPresenterFactory create(PresenterModule module,
      Provider<RatingFeedbackOptionsPickerPresenter> dependencyProvider) {
    return new RatingFeedbackOptionsPickerPresenterFactory(module, dependencyProvider);
  }

  public static BasePresenter2<?> provide(PresenterModule module,
      RatingFeedbackOptionsPickerPresenter dependency) {
    // The module method decides what is returned, after Preconditions2.checkProvidesReturn; this
    // class adds nothing to it.
    return Preconditions2.checkProvidesReturn(module.provideRatingFeedbackOptionsPickerPresenter(dependency));
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, dependencyProvider.get());
  }
}
