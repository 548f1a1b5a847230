/*
 * Supplies an AlliancesNavigationSource by passing a RemoteSettingsRepository and an
 * IsLoyaltyBenefitEnabled to PaymentModule.provideLoyaltyBenefitRule. The get method resolves both
 * providers on each call and goes through the static provideMessagingRepository.
 */
package app.di.modules4;

import app.loyalty4.AlliancesNavigationSource;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import app.remotesettings2.RemoteSettingsRepository;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class MessagingRepositoryFactory implements c_2<AlliancesNavigationSource> {

  public final PaymentModule module;
  public final Provider<RemoteSettingsRepository> clientProvider;
  public final Provider<IsLoyaltyBenefitEnabled> settingsProvider;

  public MessagingRepositoryFactory(
      PaymentModule module,
      Provider<RemoteSettingsRepository> clientProvider,
      Provider<IsLoyaltyBenefitEnabled> settingsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AlliancesNavigationSource get() {
    // The remote settings provider is read before the loyalty provider, matching the parameter
    // order of provideMessagingRepository.
    return provideMessagingRepository(module, clientProvider.get(), settingsProvider.get());
  }

  public static MessagingRepositoryFactory create(
      PaymentModule module,
      Provider<RemoteSettingsRepository> clientProvider,
      Provider<IsLoyaltyBenefitEnabled> settingsProvider) {
    return new MessagingRepositoryFactory(module, clientProvider, settingsProvider);
  }

  public static AlliancesNavigationSource provideMessagingRepository(
      PaymentModule instance, RemoteSettingsRepository oauth, IsLoyaltyBenefitEnabled buffer) {
    // The module's return value is passed through Preconditions2.checkProvidesReturn before it is
    // returned.
    return Preconditions2.checkProvidesReturn(instance.provideLoyaltyBenefitRule(oauth, buffer));
  }
}
