/*
 * Derives a configuration String from the AnalyticsSettings supplied by its provider, through the
 * analytics module's createConfigString. The component stores it as baseUrlProvider and wraps it
 * in DoubleCheck, so the string is computed once per component.
 */
package di2;

import analytics.model2.AnalyticsSettings;

import di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigStringFactory implements Factory<String> {
  public final AnalyticsModule module;

  public final Provider<AnalyticsSettings> apiProvider;

  public ConfigStringFactory(AnalyticsModule module, Provider<AnalyticsSettings> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public String get() {
    return provideConfigString(module, apiProvider.get());
  }

  public static ConfigStringFactory create(AnalyticsModule module,
      Provider<AnalyticsSettings> apiProvider) {
    return new ConfigStringFactory(module, apiProvider);
  }

  public static String provideConfigString(AnalyticsModule module, AnalyticsSettings api) {
    // Rejects a null string with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createConfigString(api));
  }
}
