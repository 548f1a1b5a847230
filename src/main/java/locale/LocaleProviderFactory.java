/*
 * Supplies LocaleProvider instances: get reads a Context from the provider and builds a fresh
 * LocaleProvider each time, caching nothing.
 */
package locale;

import android.content.Context;
import app.locale.LocaleProvider;
import di.Factory;
import javax.inject.Provider;

/**
 * Builds a new LocaleProvider from the context provider's context on every get.
 */
public final class LocaleProviderFactory implements Factory<LocaleProvider> {
  public final Provider<Context> contextProvider;

  public LocaleProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LocaleProviderFactory create(Provider<Context> contextProvider) {
    return new LocaleProviderFactory(contextProvider);
  }

  public static LocaleProvider newInstance(Context context) {
    return new LocaleProvider(context);
  }

  /**
   * Calls contextProvider.get() on every request, so successive gets use whatever context the
   * provider returns at that moment.
   */
  @Override
  public LocaleProvider get() {
    return newInstance(contextProvider.get());
  }
}
