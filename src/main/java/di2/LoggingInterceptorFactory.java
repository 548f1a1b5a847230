/*
 * Supplies an HttpLoggingInterceptor from the network module's createLoggingInterceptor, which
 * takes no inputs, so the factory needs only the module itself.
 */
package di2;

import di.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  public final BenefitItemView networkModule;

  public LoggingInterceptorFactory(BenefitItemView networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each get calls the module again, and the component's DoubleCheck wrapper is what makes the
    // interceptor shared.
    return provideLoggingInterceptor(networkModule);
  }

  public static LoggingInterceptorFactory create(BenefitItemView networkModule) {
    return new LoggingInterceptorFactory(networkModule);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(BenefitItemView networkModule) {
    return Preconditions.checkNotNullFromProvides(networkModule.createLoggingInterceptor());
  }
}
