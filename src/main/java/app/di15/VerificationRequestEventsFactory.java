package app.di15;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams;
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies a ReactiveCache of VerificationRequestParams keyed by String.
 * ProfileVerificationEventModule builds it from a database cache and an in-memory cache.
 */
public final class VerificationRequestEventsFactory implements c_2<ReactiveCache<String, VerificationRequestParams>> {
  public final ProfileVerificationEventModule module;
  public final Provider<DatabaseCache<String, VerificationRequestParams>> requestProvider;
  public final Provider<InMemoryCache<String, VerificationRequestParams>> paramsProvider;

  public VerificationRequestEventsFactory(ProfileVerificationEventModule module,
      Provider<DatabaseCache<String, VerificationRequestParams>> requestProvider,
      Provider<InMemoryCache<String, VerificationRequestParams>> paramsProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public ReactiveCache<String, VerificationRequestParams> get() {
    // Both providers are resolved on every call, left to right. If requestProvider throws,
    // paramsProvider is never asked, and nothing is kept between calls.
    return provideVerificationEvents(module, requestProvider.get(), paramsProvider.get());
  }

  public static VerificationRequestEventsFactory create(ProfileVerificationEventModule module,
      Provider<DatabaseCache<String, VerificationRequestParams>> requestProvider,
      Provider<InMemoryCache<String, VerificationRequestParams>> paramsProvider) {
    return new VerificationRequestEventsFactory(module, requestProvider, paramsProvider);
  }

  public static ReactiveCache<String, VerificationRequestParams> provideVerificationEvents(
      ProfileVerificationEventModule module,
      DatabaseCache<String, VerificationRequestParams> requestProvider,
      InMemoryCache<String, VerificationRequestParams> paramsProvider) {
    // The database cache goes first and the in-memory cache second, the order
    // provideVerificationRequestParamsRepository takes.
    return Preconditions2.checkProvidesReturn(module.provideVerificationRequestParamsRepository(requestProvider, paramsProvider));
  }
}
