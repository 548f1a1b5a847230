package app.di.modules2;

import alvelin.TaxiNearbyStream;
import scheduling.SchedulerProvider2;
import taxi.TaxiRepository;

/**
 * Produces the TaxiNearbyStream from a scheduler provider and a TaxiRepository, the type
 * TaxiRequestRepositoryFactory yields.
 */
public final class ServiceListFactory implements gg0.c_2<TaxiNearbyStream> {
  public final TaxiModule module;

  public final gg0.f<SchedulerProvider2> sessionProvider;

  public final gg0.f<TaxiRepository> requestProvider;

  public ServiceListFactory(TaxiModule module,
      gg0.f<SchedulerProvider2> sessionProvider,
      gg0.f<TaxiRepository> requestProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.requestProvider = requestProvider;
  }

  public static ServiceListFactory create(TaxiModule module,
      gg0.f<SchedulerProvider2> sessionProvider,
      gg0.f<TaxiRepository> requestProvider) {
    return new ServiceListFactory(module, sessionProvider, requestProvider);
  }

  public static TaxiNearbyStream provide(TaxiModule instance, SchedulerProvider2 policy,
      TaxiRepository interface2) {
    return gg0.e_2.e(instance.provideSubscribeToTaxis(policy, interface2));
  }

  /**
   * Both providers are read on every call, so each result is built from what they return at that
   * moment.
   */
  @Override
  public TaxiNearbyStream get() {
    return provide(module, sessionProvider.get(), requestProvider.get());
  }
}
