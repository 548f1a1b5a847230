package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.MobileDataUseCase;
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity;
import scheduling.SchedulerProvider2;

/**
 * Supplies MobileDataUseCase through AuthenticatorModule from a SchedulerProvider2 and the
 * AuthenticatorActivity.
 */
public final class ControllerFactory implements gg0.c_2<MobileDataUseCase> {
  public final AuthenticatorModule module;

  public final gg0.f<SchedulerProvider2> schedulerProvider;

  public final gg0.f<AuthenticatorActivity> activityProvider;

  public ControllerFactory(AuthenticatorModule module,
      gg0.f<SchedulerProvider2> schedulerProvider,
      gg0.f<AuthenticatorActivity> activityProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MobileDataUseCase get() {
    // The scheduler provider is read before the activity on every call. Because the use case takes
    // the activity, it is built for whichever activity the provider returns.
    return provide(module, schedulerProvider.get(), activityProvider.get());
  }

  public static ControllerFactory create(AuthenticatorModule module,
      gg0.f<SchedulerProvider2> schedulerProvider,
      gg0.f<AuthenticatorActivity> activityProvider) {
    return new ControllerFactory(module, schedulerProvider, activityProvider);
  }

  public static MobileDataUseCase provide(AuthenticatorModule module,
      SchedulerProvider2 schedulerProvider, AuthenticatorActivity activity) {
    return gg0.e_2.e(module.provideMobileDataUseCase(schedulerProvider, activity));
  }
}
