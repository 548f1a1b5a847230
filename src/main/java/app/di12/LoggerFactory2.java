/*
 * Yields a ReachabilityStatusSource: get() fetches a SchedulerProvider2 and passes it, with the
 * SchedulerModule2, to provideLogger. That method calls provideThreadSchedulerResource on the
 * module and returns the result through Preconditions2.checkProvidesReturn.
 */
package app.di12;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import reachability.ReachabilityStatusSource;
import scheduling.SchedulerProvider2;

public final class LoggerFactory2 implements c_2<ReachabilityStatusSource> {
  public final SchedulerModule2 provider;

  /**
   * Supplies the SchedulerProvider2 that is forwarded unchanged to provideThreadSchedulerResource;
   * it is read on every get().
   */
  public final Provider<SchedulerProvider2> settingsProvider;

  public LoggerFactory2(SchedulerModule2 provider,
      Provider<SchedulerProvider2> settingsProvider) {
    this.provider = provider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ReachabilityStatusSource get() {
    return provideLogger(provider, settingsProvider.get());
  }

  public static LoggerFactory2 create(SchedulerModule2 provider,
      Provider<SchedulerProvider2> settingsProvider) {
    return new LoggerFactory2(provider, settingsProvider);
  }

  public static ReachabilityStatusSource provideLogger(SchedulerModule2 instance,
      SchedulerProvider2 settings) {
    return Preconditions2.checkProvidesReturn(instance.provideThreadSchedulerResource(settings));
  }
}
