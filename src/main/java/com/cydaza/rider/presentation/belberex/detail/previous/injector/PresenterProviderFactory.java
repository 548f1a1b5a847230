/*
 * Calls ElraLixDetailPresenterModule.provideElraLixPresenter to produce the BasePresenter2<?>
 * form. DaggerElraLixDetailActivityComponent creates it from estimateProvider and keeps it as
 * fareMapProvider. The static providePresenter serves callers that already hold a presenter.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.feedback.acknowledgments2.ValdeTroIsolatedPresenter;
import app.presentation.base.BasePresenter2;

/**
 * Adapts ValdeTroIsolatedPresenter to BasePresenter2 so it can fill the presenter
 * map entry keyed by ValdeTroIsolatedFragment. Each get() asks dataProvider again.
 */
public final class PresenterProviderFactory implements Factory<BasePresenter2<?>> {
  public final ElraLixDetailPresenterModule module;

  public final Provider<ValdeTroIsolatedPresenter> dataProvider;

  public PresenterProviderFactory(ElraLixDetailPresenterModule module,
      Provider<ValdeTroIsolatedPresenter> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static PresenterProviderFactory create(ElraLixDetailPresenterModule module,
      Provider<ValdeTroIsolatedPresenter> dataProvider) {
    return new PresenterProviderFactory(module, dataProvider);
  }

  public static BasePresenter2<?> providePresenter(ElraLixDetailPresenterModule instance,
      ValdeTroIsolatedPresenter presenter) {
    // A null from the module throws a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideElraLixPresenter(presenter));
  }

  @Override
  public BasePresenter2<?> get() {
    return providePresenter(module, dataProvider.get());
  }
}
