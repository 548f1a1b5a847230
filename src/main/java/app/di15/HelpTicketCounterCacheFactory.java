/*
 * Turns a String-keyed InMemoryCache of HelpTicketCounter values into a ReactiveCache through
 * HelpTicketModule.provideHelpTicketRepository. It is the middle link of a chain:
 * HelpTicketCounterMapFactory builds the cache type it takes, and SupportTicketFactory takes the
 * ReactiveCache type it builds.
 */
package app.di15;

import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.support.HelpTicketCounter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class HelpTicketCounterCacheFactory implements c_2<ReactiveCache<String, HelpTicketCounter>> {
  public final HelpTicketModule module;

  /**
   * Supplies the in-memory cache, queried once per get call.
   */
  public final Provider<InMemoryCache<String, HelpTicketCounter>> firstProvider;

  public HelpTicketCounterCacheFactory(HelpTicketModule module,
      Provider<InMemoryCache<String, HelpTicketCounter>> firstProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
  }

  @Override
  public ReactiveCache<String, HelpTicketCounter> get() {
    return provide(module, firstProvider.get());
  }

  public static HelpTicketCounterCacheFactory create(HelpTicketModule module,
      Provider<InMemoryCache<String, HelpTicketCounter>> firstProvider) {
    return new HelpTicketCounterCacheFactory(module, firstProvider);
  }

  public static ReactiveCache<String, HelpTicketCounter> provide(HelpTicketModule instance,
      InMemoryCache<String, HelpTicketCounter> inMemoryCache) {
    // Whatever cache instance the provider returned is handed to the module, and the wrapped
    // result is checked by Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideHelpTicketRepository(inMemoryCache));
  }
}
