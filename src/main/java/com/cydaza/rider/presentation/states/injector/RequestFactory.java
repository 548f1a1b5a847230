/*
 * Static helper that builds an AccountWhisperSource from an AppUserManager, a StateTaker and
 * schedulers through JourneyBaseModule2.provideUserActionUseCase, rejecting a null result with
 * NullPointerException.
 */
package com.cydaza.rider.presentation.states.injector;

import dagger.internal.Preconditions;
import scheduling.SchedulerProvider2;
import state2.StateTaker;
import app.user3.AppUserManager;
import app.whisper.AccountWhisperSource;

public final class RequestFactory {
  public static AccountWhisperSource provide(JourneyBaseModule2 module, AppUserManager appUserManager,
      StateTaker stateTaker, SchedulerProvider2 schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideUserActionUseCase(appUserManager, stateTaker, schedulerProvider));
  }
}
