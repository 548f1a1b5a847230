/*
 * Produces the HeaderInterceptor for the HTTP client by resolving a LocaleProvider from
 * loggerProvider and passing it to the network module's createHeaders. In the analytics component
 * this factory is wrapped in DoubleCheck, so createHeaders runs once per component.
 */
package di2;

import app.headers.HeaderInterceptor;

import di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.locale.LocaleProvider;

public final class LoggerFactory implements Factory<HeaderInterceptor> {
  public final BenefitItemView networkModule;

  public final Provider<LocaleProvider> loggerProvider;

  public LoggerFactory(BenefitItemView networkModule, Provider<LocaleProvider> loggerProvider) {
    this.networkModule = networkModule;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return provideLogger(networkModule, loggerProvider.get());
  }

  public static LoggerFactory create(BenefitItemView networkModule,
      Provider<LocaleProvider> loggerProvider) {
    return new LoggerFactory(networkModule, loggerProvider);
  }

  public static HeaderInterceptor provideLogger(BenefitItemView networkModule,
      LocaleProvider logger) {
    // Null from createHeaders raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(networkModule.createHeaders(logger));
  }
}
