/*
 * Obtains an AnalyticsKit from AnalyticsComponent.analyticsKit with a context, an instance id
 * string, the messaging settings and a coroutine scope. get() resolves all four providers on each
 * call in the order the method expects, and the kit it gets back is checked to be non-null. create
 * is an alternative to the constructor that takes the same arguments.
 */
package eltero.factories;

import android.content.Context;

import settings.MessagingSettings;

import kotlinx.coroutines.CoroutineScope;

import dagger.Factory;
import dagger.Preconditions;

import analyticskit.AnalyticsKit;

import javax.inject.Provider;

/**
 * Provides an {@link AnalyticsKit} through {@link AnalyticsComponent}.
 */
public final class ServiceFactory implements Factory<AnalyticsKit> {
  public final AnalyticsComponent analyticsComponent;

  public final Provider<Context> contextProvider;

  /**
   * Passed on as the instance id. Because its type is a plain String, the compiler cannot tell it
   * apart from any other String provider, so the wiring must supply the right one.
   */
  public final Provider<String> stringProvider;

  public final Provider<MessagingSettings> messagingSettingsProvider;

  /**
   * Resolved on each get() and passed on as the ioScope argument of analyticsKit.
   */
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public ServiceFactory(AnalyticsComponent analyticsComponent,
      Provider<Context> contextProvider, Provider<String> stringProvider,
      Provider<MessagingSettings> messagingSettingsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.analyticsComponent = analyticsComponent;
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.messagingSettingsProvider = messagingSettingsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AnalyticsKit get() {
    return provideAnalyticsKit(analyticsComponent, contextProvider.get(), stringProvider.get(), messagingSettingsProvider.get(), coroutineScopeProvider.get());
  }

  public static ServiceFactory create(AnalyticsComponent analyticsComponent,
      Provider<Context> contextProvider, Provider<String> stringProvider,
      Provider<MessagingSettings> messagingSettingsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ServiceFactory(analyticsComponent, contextProvider, stringProvider, messagingSettingsProvider, coroutineScopeProvider);
  }

  public static AnalyticsKit provideAnalyticsKit(AnalyticsComponent analyticsComponent,
      Context context, String instanceId, MessagingSettings messagingSettings,
      CoroutineScope ioScope) {
    // Throws if the component returns null, so get() never yields a null kit.
    return Preconditions.checkNotNullFromProvides(analyticsComponent.analyticsKit(context, instanceId, messagingSettings, ioScope));
  }
}
