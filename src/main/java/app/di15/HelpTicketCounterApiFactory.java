package app.di15;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.support.ticket.HelpTicketCounterApiClientDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies the HelpTicketCounterApiClientDefinition that HelpTicketFactory consumes, built from an
 * ApiClient and an Environment2.
 */
public final class HelpTicketCounterApiFactory implements c_2<HelpTicketCounterApiClientDefinition> {
  public final HelpTicketModule module;
  public final Provider<ApiClient> clientProvider;
  public final Provider<Environment2> authProvider;

  public HelpTicketCounterApiFactory(HelpTicketModule module,
      Provider<ApiClient> clientProvider, Provider<Environment2> authProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.authProvider = authProvider;
  }

  @Override
  public HelpTicketCounterApiClientDefinition get() {
    // ApiClient is resolved first, then Environment2, on every call. Nothing is kept between
    // calls.
    return provideHelpTicketCounterApi(module, clientProvider.get(), authProvider.get());
  }

  public static HelpTicketCounterApiFactory create(HelpTicketModule module,
      Provider<ApiClient> clientProvider, Provider<Environment2> authProvider) {
    return new HelpTicketCounterApiFactory(module, clientProvider, authProvider);
  }

  public static HelpTicketCounterApiClientDefinition provideHelpTicketCounterApi(
      HelpTicketModule module, ApiClient clientProvider, Environment2 authProvider) {
    return Preconditions2.checkProvidesReturn(module.provideHelpTicketCounterDefinition(clientProvider, authProvider));
  }
}
