package app.pricedrop.di;

import app.injection.Clock2;
import app.pricedrop.PriceDropCountdown;
import app.strings.StringProvider;

/**
 * Supplies PriceDropCountdown from factory.providePriceDropCalculator. configSource yields the
 * Clock2 and localeSource the StringProvider; keep that order when calling provideUseCase.
 */
public final class PriceDropUseCaseProvider implements gg0.c_2<PriceDropCountdown> {
  public final PriceDropModule factory;

  public final gg0.f<Clock2> configSource;

  public final gg0.f<StringProvider> localeSource;

  public PriceDropUseCaseProvider(PriceDropModule factory, gg0.f<Clock2> configSource,
      gg0.f<StringProvider> localeSource) {
    this.factory = factory;
    this.configSource = configSource;
    this.localeSource = localeSource;
  }

  public static PriceDropUseCaseProvider create(PriceDropModule factory,
      gg0.f<Clock2> configSource, gg0.f<StringProvider> localeSource) {
    return new PriceDropUseCaseProvider(factory, configSource, localeSource);
  }

  public static PriceDropCountdown provideUseCase(PriceDropModule factory, Clock2 clock,
      StringProvider stringProvider) {
    return gg0.e_2.e(factory.providePriceDropCalculator(clock, stringProvider));
  }

  /**
   * Both sources are resolved on every call, clock first.
   */
  @Override
  public PriceDropCountdown get() {
    return provideUseCase(factory, configSource.get(), localeSource.get());
  }
}
