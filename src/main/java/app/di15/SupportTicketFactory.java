/*
 * Builds a TicketCounterResource from a TicketCounterProvider and a String-keyed ReactiveCache of
 * HelpTicketCounter values through HelpTicketModule.provideHelpTicketCounter. The cache is the
 * type HelpTicketCounterCacheFactory builds, so this factory ends the help-ticket chain.
 */
package app.di15;

import app.cache.ReactiveCache;
import app.help2.TicketCounterResource;
import com.cydaza.rider.domain.support.HelpTicketCounter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import help.TicketCounterProvider;

public final class SupportTicketFactory implements c_2<TicketCounterResource> {
  public final HelpTicketModule module;

  /**
   * Supplies the TicketCounterProvider, queried first on each get call.
   */
  public final Provider<TicketCounterProvider> firstProvider;

  /**
   * Supplies the reactive cache. Whether successive resources share one cache depends on this
   * provider, since the factory fetches it again each time.
   */
  public final Provider<ReactiveCache<String, HelpTicketCounter>> secondProvider;

  public SupportTicketFactory(HelpTicketModule module,
      Provider<TicketCounterProvider> firstProvider,
      Provider<ReactiveCache<String, HelpTicketCounter>> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public TicketCounterResource get() {
    // Arguments are evaluated left to right, so the counter provider is fetched before the cache.
    return provide(module, firstProvider.get(), secondProvider.get());
  }

  public static SupportTicketFactory create(HelpTicketModule module,
      Provider<TicketCounterProvider> firstProvider,
      Provider<ReactiveCache<String, HelpTicketCounter>> secondProvider) {
    return new SupportTicketFactory(module, firstProvider, secondProvider);
  }

  public static TicketCounterResource provide(HelpTicketModule instance,
      TicketCounterProvider ticketCounterProvider,
      ReactiveCache<String, HelpTicketCounter> reactiveCache) {
    // The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideHelpTicketCounter(ticketCounterProvider, reactiveCache));
  }
}
