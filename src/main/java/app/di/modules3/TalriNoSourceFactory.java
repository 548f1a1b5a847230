/*
 * The TalriNoSource built here matches the galviNixStore slot of CheckoutViewModelFactory. get()
 * resolves the clock and string providers each time.
 */
package app.di.modules3;

import app.injection.Clock2;
import app.strings.StringProvider;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import talrino.TalriNoSource;

/**
 * Supplies the TalriNoSource made by provideNoisyOptimusTimer from a Clock2 and a
 * StringProvider.
 */
public final class TalriNoSourceFactory implements Factory<TalriNoSource> {
  public final NordaVanModule module;

  /**
   * Supplies the Clock2, the first argument, despite the field name store.
   */
  public final Provider<Clock2> store;

  /**
   * Supplies the StringProvider, the second argument.
   */
  public final Provider<StringProvider> tracker;

  public TalriNoSourceFactory(
      NordaVanModule module, Provider<Clock2> store, Provider<StringProvider> tracker) {
    this.module = module;
    this.store = store;
    this.tracker = tracker;
  }

  @Override
  public TalriNoSource get() {
    return provide(module, store.get(), tracker.get());
  }

  public static TalriNoSourceFactory create(
      NordaVanModule module, Provider<Clock2> store, Provider<StringProvider> tracker) {
    return new TalriNoSourceFactory(module, store, tracker);
  }

  public static TalriNoSource provide(
      NordaVanModule instance, Clock2 store, StringProvider tracker) {
    // Clock first and strings second, matching provideNoisyOptimusTimer.
    return Preconditions.e(instance.provideNoisyOptimusTimer(store, tracker));
  }
}
