/*
 * Builds a BannerAdActionHandler on demand. get() pulls an AppCompatActivity and a ViewStateSink
 * from their providers on each call and hands them, with the stored AdvertisingModule, to the
 * static provideInstance. provideInstance calls the module's provideAdvertisingNavigator and
 * passes the result through Preconditions2.checkNotNull, so callers that already hold both values
 * can skip the providers.
 */
package app.advertising.di;

import androidx.appcompat.app.AppCompatActivity;

import ads.banner.BannerAdActionHandler;

import di.Factory;

import di.Preconditions2;

import di.Provider2;

import viewstate.ViewStateSink;

public final class ActivityPresenterFactory implements Factory<BannerAdActionHandler> {
  public final AdvertisingModule module;

  public final Provider2<AppCompatActivity> activityProvider;

  public final Provider2<ViewStateSink> schedulerProvider;

  public ActivityPresenterFactory(AdvertisingModule module,
      Provider2<AppCompatActivity> activityProvider,
      Provider2<ViewStateSink> schedulerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ActivityPresenterFactory create(AdvertisingModule module,
      Provider2<AppCompatActivity> activityProvider,
      Provider2<ViewStateSink> schedulerProvider) {
    return new ActivityPresenterFactory(module, activityProvider, schedulerProvider);
  }

  /**
   * Proxies {@link AdvertisingModule#provideAdvertisingNavigator(AppCompatActivity,
   * ViewStateSink)} and ensures that the return value is not null.
   */
  public static BannerAdActionHandler provideInstance(AdvertisingModule module,
      AppCompatActivity activity, ViewStateSink scheduler) {
    return Preconditions2.checkNotNull(module.provideAdvertisingNavigator(activity, scheduler));
  }

  @Override
  public BannerAdActionHandler get() {
    // Both providers are queried again on every call, activity first, and nothing is cached here;
    // each get() returns whatever the module builds for the current values.
    return provideInstance(module, activityProvider.get(), schedulerProvider.get());
  }
}
