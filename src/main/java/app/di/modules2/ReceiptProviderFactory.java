/*
 * Builds a CoolDownChecker, the type JourneyScreenProviderFactory takes as
 * coolDownCheckerProvider, by passing a LocationPopupDisplayStore, a Clock2 and schedulers to
 * JourneyModule.provideLocationPopupUseCase. get() resolves the store, clock and schedulers in
 * that order and delegates to the static provide, which returns the module's result after
 * Preconditions2.checkProvidesReturn.
 */
package app.di.modules2;

import app.injection.Clock2;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import locationpopup.CoolDownChecker;
import locationpopup.LocationPopupDisplayStore;
import scheduling.SchedulerProvider2;

public final class ReceiptProviderFactory implements Factory<CoolDownChecker> {
  public final JourneyModule module;
  public final Provider2<LocationPopupDisplayStore> displayStoreProvider;
  public final Provider2<Clock2> clockProvider;
  public final Provider2<SchedulerProvider2> schedulersProvider;

  public ReceiptProviderFactory(JourneyModule module,
      Provider2<LocationPopupDisplayStore> displayStoreProvider, Provider2<Clock2> clockProvider,
      Provider2<SchedulerProvider2> schedulersProvider) {
    this.module = module;
    this.displayStoreProvider = displayStoreProvider;
    this.clockProvider = clockProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static ReceiptProviderFactory create(JourneyModule module,
      Provider2<LocationPopupDisplayStore> displayStoreProvider, Provider2<Clock2> clockProvider,
      Provider2<SchedulerProvider2> schedulersProvider) {
    return new ReceiptProviderFactory(module, displayStoreProvider, clockProvider,
        schedulersProvider);
  }

  public static CoolDownChecker provide(JourneyModule module,
      LocationPopupDisplayStore locationPopupDisplayStore, Clock2 clock,
      SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(
        module.provideLocationPopupUseCase(locationPopupDisplayStore, clock, schedulerProvider));
  }

  @Override
  public CoolDownChecker get() {
    // The clock is resolved through its provider on every call, so each checker built here
    // receives whatever Clock2 that provider returns at that time.
    return provide(module, displayStoreProvider.get(), clockProvider.get(),
        schedulersProvider.get());
  }
}
