/*
 * Builds a SettingsApi from the module, given a Retrofit supplied by an injected Provider. get()
 * pulls a Retrofit from retrofitProvider on every call and hands it to provideSettingsApi, so
 * whether either object is reused depends on how the caller wraps these providers.
 */
package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;

import zendesk.android.settings.internal.SettingsApi;

import inject.InstanceFactory;
import di.Preconditions2;

public final class SettingsApiFactory implements InstanceFactory<SettingsApi> {
  public final AccessibilityOptionItem module;

  public final Provider<Retrofit> retrofitProvider;

  public SettingsApiFactory(AccessibilityOptionItem module,
                            Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsApi get() {
    // The Retrofit is fetched only when get() runs, not at construction, so a factory holding the
    // provider can exist before any Retrofit has been created.
    return provideSettingsApi(module, retrofitProvider.get());
  }

  public static SettingsApiFactory create(AccessibilityOptionItem module,
                                          Provider<Retrofit> retrofitProvider) {
    return new SettingsApiFactory(module, retrofitProvider);
  }

  /**
   * The module decides how the given Retrofit becomes a SettingsApi; its result goes through
   * Preconditions2.checkNotNull.
   */
  public static SettingsApi provideSettingsApi(AccessibilityOptionItem module, Retrofit retrofit) {
    return Preconditions2.checkNotNull(module.settingsApi(retrofit));
  }
}
