/*
 * Turns a RatingFeedbackOptionsPickerPresenter into a BasePresenter2<?> through
 * ElraLixDetailPresenterModule.provideJourneyDetailPresenter. The result fills the presenter map
 * entry keyed by RatingFeedbackOptionsPickerFragment. DaggerElraLixDetailActivityComponent builds
 * it from tripDetailUseCaseProvider as tripMapProvider, and each get() reads that provider again.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;
import ratingfeedback.RatingFeedbackOptionsPickerPresenter;

public final class ViewModelProviderFactory implements Factory<BasePresenter2<?>> {
  public final ElraLixDetailPresenterModule module;

  public final Provider<RatingFeedbackOptionsPickerPresenter> dataProvider;

  public ViewModelProviderFactory(ElraLixDetailPresenterModule module,
      Provider<RatingFeedbackOptionsPickerPresenter> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static ViewModelProviderFactory create(ElraLixDetailPresenterModule module,
      Provider<RatingFeedbackOptionsPickerPresenter> dataProvider) {
    return new ViewModelProviderFactory(module, dataProvider);
  }

  public static BasePresenter2<?> provideViewModel(ElraLixDetailPresenterModule instance,
      RatingFeedbackOptionsPickerPresenter presenter) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJourneyDetailPresenter(presenter));
  }

  @Override
  public BasePresenter2<?> get() {
    return provideViewModel(module, dataProvider.get());
  }
}
