/*
 * Assembles a SolsaVelManager from eight dependencies. Two of them are an AssetMatcher (the type
 * MessagingConfigFactory produces) and an AccessibilityOptionItem (the type StoreFactory
 * produces); the others are a visibility observer, a scope, a locale provider, an fx0.c_2, a
 * Function0<Long> and an AdvertisingNavigator. The constructor and create() store providers, get()
 * resolves them, and newInstance() does the construction, so the same argument order runs through
 * all three.
 */
package app.injection6;

import app.visibility.AppVisibilityObserver;
import kotlinx.coroutines.CoroutineScope;
import app.locale.LocaleProvider;
import advertising.AdvertisingNavigator;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * Builds a SolsaVelManager from eight injected providers. It holds providers rather than
 * values, so nothing is resolved until get() runs.
 */
public final class SessionConfigFactory implements di.c_2<SolsaVelManager> {
  public final Provider<AppVisibilityObserver> visibilityObserverProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<LocaleProvider> localeProvider;

  public final Provider<AccessibilityOptionItem> storeProvider;

  public final Provider<fx0.c_2> contextProvider;

  /**
   * Supplies the AssetMatcher that newInstance passes to SolsaVelManager as its cache parameter.
   */
  public final Provider<AssetMatcher> cacheProvider;

  /**
   * Supplies a Function0<Long> rather than a Long, so SolsaVelManager receives a function it can
   * invoke for a value, not one fixed number.
   */
  public final Provider<Function0<Long>> timeProvider;

  /**
   * Typed as AdvertisingNavigator; newInstance passes it as the settings argument.
   */
  public final Provider<AdvertisingNavigator> settingsProvider;

  public SessionConfigFactory(Provider<AppVisibilityObserver> visibilityObserverProvider,
      Provider<CoroutineScope> scopeProvider, Provider<LocaleProvider> localeProvider,
      Provider<AccessibilityOptionItem> storeProvider, Provider<fx0.c_2> contextProvider,
      Provider<AssetMatcher> cacheProvider, Provider<Function0<Long>> timeProvider,
      Provider<AdvertisingNavigator> settingsProvider) {
    this.visibilityObserverProvider = visibilityObserverProvider;
    this.scopeProvider = scopeProvider;
    this.localeProvider = localeProvider;
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.timeProvider = timeProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SolsaVelManager get() {
    // Arguments are evaluated left to right, so the eight providers resolve in field order. A
    // failure in any of them stops construction, and each call yields a new SolsaVelManager.
    return newInstance(visibilityObserverProvider.get(), scopeProvider.get(), localeProvider.get(), storeProvider.get(), contextProvider.get(), cacheProvider.get(), timeProvider.get(), settingsProvider.get());
  }

  public static SessionConfigFactory create(Provider<AppVisibilityObserver> visibilityObserverProvider,
      Provider<CoroutineScope> scopeProvider, Provider<LocaleProvider> localeProvider,
      Provider<AccessibilityOptionItem> storeProvider, Provider<fx0.c_2> contextProvider,
      Provider<AssetMatcher> cacheProvider, Provider<Function0<Long>> timeProvider,
      Provider<AdvertisingNavigator> settingsProvider) {
    return new SessionConfigFactory(visibilityObserverProvider, scopeProvider, localeProvider, storeProvider, contextProvider, cacheProvider, timeProvider, settingsProvider);
  }

  public static SolsaVelManager newInstance(AppVisibilityObserver visibilityObserver,
      CoroutineScope scope, LocaleProvider localeProvider, AccessibilityOptionItem store,
      fx0.c_2 context, AssetMatcher cache, Function0<Long> time, AdvertisingNavigator settings) {
    return new SolsaVelManager(visibilityObserver, scope, localeProvider, store, context, cache, time, settings);
  }
}
