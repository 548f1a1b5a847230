/*
 * Supplies a CountdownSource that the module builds from a SchedulerProvider2. get() resolves that
 * scheduler source through its Provider and delegates to the static method.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.CountdownSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class CountdownSourceFactory implements c_2<CountdownSource> {
  public final AuthenticatorCoreModule module;

  /**
   * Despite its name, this field is the Provider that yields a SchedulerProvider2, not the
   * SchedulerProvider2 itself. Call get() on it first, as get() below does.
   */
  public final Provider<SchedulerProvider2> schedulerProvider;

  public CountdownSourceFactory(AuthenticatorCoreModule module,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  public static CountdownSourceFactory create(AuthenticatorCoreModule module,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new CountdownSourceFactory(module, schedulerProvider);
  }

  public static CountdownSource provideCountdownSource(AuthenticatorCoreModule module,
      SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(module.provideCountdownSource(schedulerProvider));
  }

  @Override
  public CountdownSource get() {
    return provideCountdownSource(module, schedulerProvider.get());
  }
}
