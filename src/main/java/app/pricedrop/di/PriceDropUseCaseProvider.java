/*
 * Supplies a PriceDropCountdown built by PriceDropModule.providePriceDropCalculator from a Clock2
 * and a StringProvider, and it depends on none of the price-drop API chain types. get() resolves
 * the clock first, then the string provider, since arguments evaluate left to right. It forwards
 * both to the static provideUseCase.
 */
package app.pricedrop.di;

import app.injection.Clock2;
import app.pricedrop.PriceDropCountdown;
import app.strings.StringProvider;

public final class PriceDropUseCaseProvider implements di.c_2<PriceDropCountdown> {
  public final PriceDropModule factory;

  /**
   * Yields the Clock2 passed as the module's first argument.
   */
  public final dagger.internal.Provider<Clock2> configSource;

  public final dagger.internal.Provider<StringProvider> localeSource;

  public PriceDropUseCaseProvider(PriceDropModule factory, dagger.internal.Provider<Clock2> configSource,
      dagger.internal.Provider<StringProvider> localeSource) {
    this.factory = factory;
    this.configSource = configSource;
    this.localeSource = localeSource;
  }

  public static PriceDropUseCaseProvider create(PriceDropModule factory,
      dagger.internal.Provider<Clock2> configSource, dagger.internal.Provider<StringProvider> localeSource) {
    return new PriceDropUseCaseProvider(factory, configSource, localeSource);
  }

  public static PriceDropCountdown provideUseCase(PriceDropModule factory, Clock2 clock,
      StringProvider stringProvider) {
    return di.Preconditions2.checkProvidesReturn(factory.providePriceDropCalculator(clock, stringProvider));
  }

  @Override
  public PriceDropCountdown get() {
    return provideUseCase(factory, configSource.get(), localeSource.get());
  }
}
