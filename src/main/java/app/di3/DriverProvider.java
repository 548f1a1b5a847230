/*
 * Supplies a SendCounterOfferUseCase. It resolves a SchedulerProvider2 and a CounterOfferApi from
 * their providers, passes both to HireModule.provideCounterOfferAction, and runs the result
 * through di.Preconditions2.checkProvidesReturn. The static provideDriver does the same for
 * callers that already hold both values.
 */
package app.di3;

import counteroffer2.CounterOfferApi;
import counteroffer2.SendCounterOfferUseCase;
import scheduling.SchedulerProvider2;

public final class DriverProvider implements di.c_2<SendCounterOfferUseCase> {
  public final HireModule module;

  public final dagger.internal.Provider<SchedulerProvider2> profileSource;

  public final dagger.internal.Provider<CounterOfferApi> driverSource;

  public DriverProvider(HireModule module, dagger.internal.Provider<SchedulerProvider2> profileSource,
      dagger.internal.Provider<CounterOfferApi> driverSource) {
    this.module = module;
    this.profileSource = profileSource;
    this.driverSource = driverSource;
  }

  public static DriverProvider create(HireModule module,
      dagger.internal.Provider<SchedulerProvider2> profileSource,
      dagger.internal.Provider<CounterOfferApi> driverSource) {
    return new DriverProvider(module, profileSource, driverSource);
  }

  public static SendCounterOfferUseCase provideDriver(HireModule module,
      SchedulerProvider2 scheduler, CounterOfferApi counterOfferApi) {
    return di.Preconditions2.checkProvidesReturn(module.provideCounterOfferAction(scheduler, counterOfferApi));
  }

  @Override
  public SendCounterOfferUseCase get() {
    // The scheduler is resolved before the API because arguments evaluate left to right. Each call
    // asks both providers again.
    return provideDriver(module, profileSource.get(), driverSource.get());
  }
}
