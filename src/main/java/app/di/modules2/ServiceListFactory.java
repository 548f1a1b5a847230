/*
 * Produces a TaxiNearbyStream from a SchedulerProvider2 and a TaxiRepository through
 * TaxiModule.provideSubscribeToTaxis. get() draws the scheduler from sessionProvider and the
 * repository from requestProvider, then calls the static provide. That method returns the module's
 * result after di.Preconditions2.checkProvidesReturn.
 */
package app.di.modules2;

import alvelin.TaxiNearbyStream;
import scheduling.SchedulerProvider2;
import taxi.TaxiRepository;

public final class ServiceListFactory implements di.c_2<TaxiNearbyStream> {
  public final TaxiModule module;

  public final dagger.internal.Provider<SchedulerProvider2> sessionProvider;

  public final dagger.internal.Provider<TaxiRepository> requestProvider;

  public ServiceListFactory(TaxiModule module,
      dagger.internal.Provider<SchedulerProvider2> sessionProvider,
      dagger.internal.Provider<TaxiRepository> requestProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.requestProvider = requestProvider;
  }

  public static ServiceListFactory create(TaxiModule module,
      dagger.internal.Provider<SchedulerProvider2> sessionProvider,
      dagger.internal.Provider<TaxiRepository> requestProvider) {
    return new ServiceListFactory(module, sessionProvider, requestProvider);
  }

  public static TaxiNearbyStream provide(TaxiModule instance, SchedulerProvider2 policy,
      TaxiRepository interface2) {
    // The TaxiRepository parameter has the same type that TaxiRequestRepositoryFactory produces.
    return di.Preconditions2.checkProvidesReturn(instance.provideSubscribeToTaxis(policy, interface2));
  }

  @Override
  public TaxiNearbyStream get() {
    return provide(module, sessionProvider.get(), requestProvider.get());
  }
}
