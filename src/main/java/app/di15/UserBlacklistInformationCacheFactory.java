/*
 * Turns a String-keyed InMemoryCache of UserBlacklistInformation into a ReactiveCache through
 * UserBlacklistModule2.provideUserBlacklistCacheStore. Its input is the type
 * UserBlacklistInformationMapFactory builds, and UserBlacklistSinkFactory takes the ReactiveCache
 * type it builds.
 */
package app.di15;

import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.user.UserBlacklistInformation;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class UserBlacklistInformationCacheFactory implements c_2<ReactiveCache<String, UserBlacklistInformation>> {
  public final UserBlacklistModule2 module;

  /**
   * Supplies the in-memory cache, fetched anew on each get call.
   */
  public final Provider<InMemoryCache<String, UserBlacklistInformation>> firstProvider;

  public UserBlacklistInformationCacheFactory(UserBlacklistModule2 module,
      Provider<InMemoryCache<String, UserBlacklistInformation>> firstProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
  }

  @Override
  public ReactiveCache<String, UserBlacklistInformation> get() {
    // Each call wraps whatever cache the provider returns at that moment.
    return provide(module, firstProvider.get());
  }

  public static UserBlacklistInformationCacheFactory create(UserBlacklistModule2 module,
      Provider<InMemoryCache<String, UserBlacklistInformation>> firstProvider) {
    return new UserBlacklistInformationCacheFactory(module, firstProvider);
  }

  public static ReactiveCache<String, UserBlacklistInformation> provide(
      UserBlacklistModule2 instance,
      InMemoryCache<String, UserBlacklistInformation> inMemoryCache) {
    // The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideUserBlacklistCacheStore(inMemoryCache));
  }
}
