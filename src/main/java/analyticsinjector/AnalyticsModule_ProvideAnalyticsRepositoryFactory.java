/*
 * Supplies an analytics.AnalyticsRepository made by analytics3.AnalyticsModule.provideAnalytics
 * from an AnalyticsResource and a SchedulerProvider2. It is the last step of the analytics
 * factories here: the resource it takes is the type
 * AnalyticsModule_ProvideAnalyticsResourceFactory produces. The static method is named
 * provideAnalyticsRepository, while the module method it calls is provideAnalytics.
 */
package analyticsinjector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a AnalyticsRepository through AnalyticsModule.provideAnalytics.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class AnalyticsModule_ProvideAnalyticsRepositoryFactory implements c_2<analytics.AnalyticsRepository> {
  public final analytics3.AnalyticsModule module;

  public final Provider<analytics.AnalyticsResource> cydazaAnalyticsResourceProvider;

  public final Provider<scheduling.SchedulerProvider2> threadSchedulerProvider;

  public AnalyticsModule_ProvideAnalyticsRepositoryFactory(analytics3.AnalyticsModule module, Provider<analytics.AnalyticsResource> cydazaAnalyticsResourceProvider, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider) {
    this.module = module;
    this.cydazaAnalyticsResourceProvider = cydazaAnalyticsResourceProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
  }

  @Override
  public analytics.AnalyticsRepository get() {
    // Resolves the resource before the scheduler, in Java's left-to-right argument order, then
    // hands both to the static method. If either provider throws, no repository is made.
    return provideAnalyticsRepository(module, cydazaAnalyticsResourceProvider.get(), threadSchedulerProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsRepositoryFactory create(analytics3.AnalyticsModule module, Provider<analytics.AnalyticsResource> cydazaAnalyticsResourceProvider, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider) {
    return new AnalyticsModule_ProvideAnalyticsRepositoryFactory(module, cydazaAnalyticsResourceProvider, threadSchedulerProvider);
  }

  public static analytics.AnalyticsRepository provideAnalyticsRepository(analytics3.AnalyticsModule instance, analytics.AnalyticsResource cydazaAnalyticsResource, scheduling.SchedulerProvider2 threadScheduler) {
    return Preconditions2.checkProvidesReturn(instance.provideAnalytics(cydazaAnalyticsResource, threadScheduler));
  }
}
