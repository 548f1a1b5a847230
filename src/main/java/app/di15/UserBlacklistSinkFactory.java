/*
 * Builds a UserBlacklistRepository from a UserBlacklistApi and a String-keyed ReactiveCache of
 * UserBlacklistInformation through UserBlacklistModule2.provideUserBlacklistRepository. It joins
 * two chains in this package. UserBlacklistApiFactory then UserBlacklistInformationFactory yield
 * the API, and UserBlacklistInformationMapFactory then UserBlacklistInformationCacheFactory yield
 * the cache.
 */
package app.di15;

import app.cache.ReactiveCache;
import app.user3.UserBlacklistApi;
import app.user3.UserBlacklistRepository;
import com.cydaza.rider.domain.user.UserBlacklistInformation;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class UserBlacklistSinkFactory implements c_2<UserBlacklistRepository> {
  public final UserBlacklistModule2 module;

  /**
   * Supplies the API, the type UserBlacklistInformationFactory builds.
   */
  public final Provider<UserBlacklistApi> firstProvider;

  /**
   * Supplies the reactive cache, the type UserBlacklistInformationCacheFactory builds.
   */
  public final Provider<ReactiveCache<String, UserBlacklistInformation>> secondProvider;

  public UserBlacklistSinkFactory(UserBlacklistModule2 module,
      Provider<UserBlacklistApi> firstProvider,
      Provider<ReactiveCache<String, UserBlacklistInformation>> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public UserBlacklistRepository get() {
    // The API is fetched before the cache on every call, and no repository is kept between calls.
    return provide(module, firstProvider.get(), secondProvider.get());
  }

  public static UserBlacklistSinkFactory create(UserBlacklistModule2 module,
      Provider<UserBlacklistApi> firstProvider,
      Provider<ReactiveCache<String, UserBlacklistInformation>> secondProvider) {
    return new UserBlacklistSinkFactory(module, firstProvider, secondProvider);
  }

  public static UserBlacklistRepository provide(UserBlacklistModule2 instance,
      UserBlacklistApi userBlacklistApi,
      ReactiveCache<String, UserBlacklistInformation> reactiveCache) {
    // The module's result is checked by Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideUserBlacklistRepository(userBlacklistApi, reactiveCache));
  }
}
