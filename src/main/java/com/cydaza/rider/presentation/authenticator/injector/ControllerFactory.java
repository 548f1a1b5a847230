/*
 * Produces a MobileDataUseCase from a SchedulerProvider2 and the AuthenticatorActivity through
 * AuthenticatorModule. get() resolves both providers and forwards them to the static provide(),
 * which is the single place the module method is called.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.MobileDataUseCase;
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity;
import scheduling.SchedulerProvider2;

public final class ControllerFactory implements di.c_2<MobileDataUseCase> {
  public final AuthenticatorModule module;

  public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

  public final dagger.internal.Provider<AuthenticatorActivity> activityProvider;

  public ControllerFactory(AuthenticatorModule module,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider,
      dagger.internal.Provider<AuthenticatorActivity> activityProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MobileDataUseCase get() {
    // The scheduler provider is read before the activity provider, in the same order the module
    // method takes them. Every call repeats both lookups and the module call.
    return provide(module, schedulerProvider.get(), activityProvider.get());
  }

  public static ControllerFactory create(AuthenticatorModule module,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider,
      dagger.internal.Provider<AuthenticatorActivity> activityProvider) {
    return new ControllerFactory(module, schedulerProvider, activityProvider);
  }

  public static MobileDataUseCase provide(AuthenticatorModule module,
      SchedulerProvider2 schedulerProvider, AuthenticatorActivity activity) {
    // Argument order must match provideMobileDataUseCase: scheduler first, then activity.
    return di.Preconditions2.checkProvidesReturn(module.provideMobileDataUseCase(schedulerProvider, activity));
  }
}
