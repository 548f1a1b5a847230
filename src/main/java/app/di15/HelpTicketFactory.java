package app.di15;

import com.cydaza.rider.data.support.ticket.HelpTicketCounterApiClientDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import help.TicketCounterProvider;

/**
 * Supplies TicketCounterProvider, built by provideHelpTicketApiClient from the definition
 * HelpTicketCounterApiFactory supplies.
 */
public final class HelpTicketFactory implements c_2<TicketCounterProvider> {
  public final HelpTicketModule module;
  public final Provider<HelpTicketCounterApiClientDefinition> definitionProvider;

  public HelpTicketFactory(HelpTicketModule module,
      Provider<HelpTicketCounterApiClientDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public TicketCounterProvider get() {
    // The definition is resolved on each call, so this class keeps no instance between calls.
    return provideHelpTicket(module, definitionProvider.get());
  }

  public static HelpTicketFactory create(HelpTicketModule module,
      Provider<HelpTicketCounterApiClientDefinition> definitionProvider) {
    return new HelpTicketFactory(module, definitionProvider);
  }

  public static TicketCounterProvider provideHelpTicket(HelpTicketModule module,
      HelpTicketCounterApiClientDefinition definitionProvider) {
    return Preconditions2.checkProvidesReturn(module.provideHelpTicketApiClient(definitionProvider));
  }
}
