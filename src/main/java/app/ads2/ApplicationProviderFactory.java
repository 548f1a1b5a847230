/*
 * Builds an AdUnitDataProvider by handing an Application to AdsModule2.provideAdUnitDataProvider.
 * The static create and provideApplicationService let callers get the factory, or the value
 * itself, without holding a provider.
 */
package app.ads2;

import android.app.Application;
import ads.banner2.AdUnitDataProvider;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ApplicationProviderFactory implements c_2<AdUnitDataProvider> {
  public final AdsModule2 module;

  public final Provider<Application> applicationProvider;

  public ApplicationProviderFactory(
      AdsModule2 module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationProviderFactory create(
      AdsModule2 module, Provider<Application> applicationProvider) {
    return new ApplicationProviderFactory(module, applicationProvider);
  }

  public static AdUnitDataProvider provideApplicationService(
      AdsModule2 instance, Application application) {
    return Preconditions2.checkProvidesReturn(instance.provideAdUnitDataProvider(application));
  }

  @Override
  public AdUnitDataProvider get() {
    // Takes a fresh Application from the provider on each call and asks the module again, so
    // nothing is kept between calls.
    return provideApplicationService(module, applicationProvider.get());
  }
}
