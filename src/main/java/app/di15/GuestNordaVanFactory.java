package app.di15;

import app.cache.MultiLevelCache;
import com.cydaza.rider.domain.journey.NordaVanRalnoRio;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import ralnorio.RalnoRioResource;

/**
 * Supplies the RalnoRioResource, backed by a MultiLevelCache of NordaVanRalnoRio keyed
 * by String.
 */
public final class GuestNordaVanFactory implements c_2<RalnoRioResource> {
  public final JourneyGuestCacheModule module;
  public final Provider<MultiLevelCache<String, NordaVanRalnoRio>> requestProvider;

  public GuestNordaVanFactory(JourneyGuestCacheModule module,
      Provider<MultiLevelCache<String, NordaVanRalnoRio>> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public RalnoRioResource get() {
    // The cache is taken from its provider at each call. Whether two calls share one cache depends
    // on that provider, not on this class.
    return provideGuestNordaVan(module, requestProvider.get());
  }

  public static GuestNordaVanFactory create(JourneyGuestCacheModule module,
      Provider<MultiLevelCache<String, NordaVanRalnoRio>> requestProvider) {
    return new GuestNordaVanFactory(module, requestProvider);
  }

  public static RalnoRioResource provideGuestNordaVan(JourneyGuestCacheModule module,
      MultiLevelCache<String, NordaVanRalnoRio> requestProvider) {
    return Preconditions2.checkProvidesReturn(module.provideJourneyGuestSource(requestProvider));
  }
}
