/*
 * Supplies a ToolTipSchedulerContract by handing a ToolTipRepository and a SchedulerProvider2 to
 * SafetyViewModelModule.provideShouldShowTooltip, resolving both suppliers on every get(). Its
 * result type is one of the inputs that RenveNoCheckViewModelFactory takes.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import account.ToolTipSchedulerContract;

import scheduling.SchedulerProvider2;

import app.user3.ToolTipRepository;

public final class RenveNoRepositoryProvider implements di.c_2<ToolTipSchedulerContract> {
  public final SafetyViewModelModule module;
  /**
   * tokenProvider gives the ToolTipRepository and userProvider the scheduler, matching the first
   * and second parameters of the module method.
   */
  public final dagger.internal.Provider<ToolTipRepository> tokenProvider;
  public final dagger.internal.Provider<SchedulerProvider2> userProvider;

  public RenveNoRepositoryProvider(SafetyViewModelModule module,
      dagger.internal.Provider<ToolTipRepository> tokenProvider, dagger.internal.Provider<SchedulerProvider2> userProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
  }

  public static RenveNoRepositoryProvider create(SafetyViewModelModule module,
      dagger.internal.Provider<ToolTipRepository> tokenProvider, dagger.internal.Provider<SchedulerProvider2> userProvider) {
    return new RenveNoRepositoryProvider(module, tokenProvider, userProvider);
  }

  public static ToolTipSchedulerContract provideRepository(SafetyViewModelModule module,
      ToolTipRepository toolTipRepository, SchedulerProvider2 schedulerProvider) {
    return di.Preconditions2.checkProvidesReturn(module.provideShouldShowTooltip(toolTipRepository, schedulerProvider));
  }

  @Override
  public ToolTipSchedulerContract get() {
    return provideRepository(module, tokenProvider.get(), userProvider.get());
  }
}
