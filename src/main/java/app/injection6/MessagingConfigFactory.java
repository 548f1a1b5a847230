/*
 * Builds an AssetMatcher from five dependencies held as providers: a SettingsConfig, a
 * BenefitItemView (the type SettingsFactory produces), a ProactiveMessageJwtDecoder, a
 * ProactiveMessagingService and a coroutine scope. The constructor and create() only store the
 * providers. get() resolves them and hands the values to newInstance(), which calls the
 * AssetMatcher constructor in a fixed argument order.
 */
package app.injection6;

import settings.SettingsConfig;
import kotlinx.coroutines.CoroutineScope;
import solsavel.ProactiveMessageJwtDecoder;

import javax.inject.Provider;

import zendesk.android.internal.proactivemessaging.ProactiveMessagingService;

public final class MessagingConfigFactory implements di.c_2<AssetMatcher> {
  public final Provider<SettingsConfig> settingsConfigProvider;

  public final Provider<BenefitItemView> benefitItemViewProvider;

  public final Provider<ProactiveMessageJwtDecoder> jwtDecoderProvider;

  public final Provider<ProactiveMessagingService> solsaVelServiceProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public MessagingConfigFactory(Provider<SettingsConfig> settingsConfigProvider,
      Provider<BenefitItemView> benefitItemViewProvider,
      Provider<ProactiveMessageJwtDecoder> jwtDecoderProvider,
      Provider<ProactiveMessagingService> solsaVelServiceProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.settingsConfigProvider = settingsConfigProvider;
    this.benefitItemViewProvider = benefitItemViewProvider;
    this.jwtDecoderProvider = jwtDecoderProvider;
    this.solsaVelServiceProvider = solsaVelServiceProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public AssetMatcher get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order. If any
    // of their get() calls throws, no AssetMatcher is built, and each successful call constructs a
    // new AssetMatcher.
    return newInstance(settingsConfigProvider.get(), benefitItemViewProvider.get(), jwtDecoderProvider.get(), solsaVelServiceProvider.get(), scopeProvider.get());
  }

  public static MessagingConfigFactory create(Provider<SettingsConfig> settingsConfigProvider,
      Provider<BenefitItemView> benefitItemViewProvider,
      Provider<ProactiveMessageJwtDecoder> jwtDecoderProvider,
      Provider<ProactiveMessagingService> solsaVelServiceProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new MessagingConfigFactory(settingsConfigProvider, benefitItemViewProvider, jwtDecoderProvider, solsaVelServiceProvider, scopeProvider);
  }

  /**
   * Takes ready values instead of providers, so an AssetMatcher can be built without wrapping its
   * arguments. The parameter order must match the AssetMatcher constructor.
   */
  public static AssetMatcher newInstance(SettingsConfig settingsConfig,
      BenefitItemView benefitItemView, ProactiveMessageJwtDecoder jwtDecoder,
      ProactiveMessagingService solsaVelService, CoroutineScope scope) {
    return new AssetMatcher(settingsConfig, benefitItemView, jwtDecoder, solsaVelService, scope);
  }
}
