/*
 * Backed by SosModule, this factory keeps one provider per input and calls the module afresh on
 * every get(), so it never reuses a PanicButtonAction.
 */
package com.cydaza.rider.presentation.states.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.alvalin.AlvaLinPresenter;
import selection.Selectable;
import safety2.PanicButtonAction;

/**
 * Produces a PanicButtonAction through provideTelephonyState from a Selectable and a
 * AlvaLinPresenter.
 */
public final class IntentHandlerFactory implements Factory<PanicButtonAction> {
  public final SosModule module;

  /**
   * Supplies the first argument of provideTelephonyState; the order matters because the module
   * receives the Selectable before the presenter.
   */
  public final Provider<Selectable> firstDependencyProvider;

  public final Provider<AlvaLinPresenter> secondDependencyProvider;

  public IntentHandlerFactory(SosModule module,
      Provider<Selectable> firstDependencyProvider,
      Provider<AlvaLinPresenter> secondDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
  }

  public static IntentHandlerFactory create(SosModule module,
      Provider<Selectable> firstDependencyProvider,
      Provider<AlvaLinPresenter> secondDependencyProvider) {
    return new IntentHandlerFactory(module, firstDependencyProvider, secondDependencyProvider);
  }

  public static PanicButtonAction provide(SosModule module, Selectable selectable,
      AlvaLinPresenter alvaLinPresenter) {
    // The module method is named provideTelephonyState but must return a PanicButtonAction. A null
    // return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTelephonyState(selectable, alvaLinPresenter));
  }

  @Override
  public PanicButtonAction get() {
    // Both providers are queried in argument order, with the Selectable first.
    return provide(module, firstDependencyProvider.get(), secondDependencyProvider.get());
  }
}
