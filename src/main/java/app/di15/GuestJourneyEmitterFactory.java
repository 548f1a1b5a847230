package app.di15;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.journey.NordaVanRalnoRio;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies the in-memory cache of NordaVanRalnoRio keyed by String, built from a Clock2.
 */
public final class GuestJourneyEmitterFactory implements c_2<InMemoryCache<String, NordaVanRalnoRio>> {
  public final JourneyGuestCacheModule module;
  public final Provider<Clock2> sourceProvider;

  public GuestJourneyEmitterFactory(JourneyGuestCacheModule module,
      Provider<Clock2> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public InMemoryCache<String, NordaVanRalnoRio> get() {
    // Each call resolves the clock and asks the module again, so this class by itself does not
    // make the cache shared.
    return provideGuestJourneyEmitter(module, sourceProvider.get());
  }

  public static GuestJourneyEmitterFactory create(JourneyGuestCacheModule module,
      Provider<Clock2> sourceProvider) {
    return new GuestJourneyEmitterFactory(module, sourceProvider);
  }

  public static InMemoryCache<String, NordaVanRalnoRio> provideGuestJourneyEmitter(
      JourneyGuestCacheModule module, Clock2 source) {
    return Preconditions2.checkProvidesReturn(module.provideJourneyGuestCache(source));
  }
}
