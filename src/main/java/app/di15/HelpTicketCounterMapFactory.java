/*
 * Builds the String-keyed InMemoryCache of HelpTicketCounter values from a Clock2 through
 * HelpTicketModule.provideHelpTicketCache. This cache type is the input that
 * HelpTicketCounterCacheFactory takes, so this factory is where the help-ticket chain starts.
 */
package app.di15;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.support.HelpTicketCounter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class HelpTicketCounterMapFactory implements c_2<InMemoryCache<String, HelpTicketCounter>> {
  public final HelpTicketModule module;

  /**
   * Supplies the Clock2 given to the module, fetched on every get call.
   */
  public final Provider<Clock2> firstProvider;

  public HelpTicketCounterMapFactory(HelpTicketModule module, Provider<Clock2> firstProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
  }

  @Override
  public InMemoryCache<String, HelpTicketCounter> get() {
    return provide(module, firstProvider.get());
  }

  public static HelpTicketCounterMapFactory create(HelpTicketModule module,
      Provider<Clock2> firstProvider) {
    return new HelpTicketCounterMapFactory(module, firstProvider);
  }

  public static InMemoryCache<String, HelpTicketCounter> provide(HelpTicketModule instance,
      Clock2 clock2) {
    // The module's cache passes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideHelpTicketCache(clock2));
  }
}
