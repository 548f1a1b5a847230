/*
 * Only a static entry point: callers pass the core module, an AuthStageStore and a
 * SchedulerProvider2, and get back the module's StageStateStore.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.StageStateStore;
import auth.flow.AuthStageStore;
import scheduling.SchedulerProvider2;

public final class SmsCodeSenderFactory {
  public static StageStateStore provide(AuthenticatorCoreModule instance,
      AuthStageStore authStageStore, SchedulerProvider2 schedulerProvider) {
    return di.Preconditions2.checkProvidesReturn(instance.provideStageStateStore(authStageStore, schedulerProvider));
  }
}
