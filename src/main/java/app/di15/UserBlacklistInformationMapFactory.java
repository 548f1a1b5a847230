/*
 * Builds the String-keyed InMemoryCache of UserBlacklistInformation from a Clock2 through
 * UserBlacklistModule2.provideUserBlacklistCache. UserBlacklistInformationCacheFactory takes this
 * cache type, so the blacklist cache chain starts here.
 */
package app.di15;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.user.UserBlacklistInformation;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class UserBlacklistInformationMapFactory implements c_2<InMemoryCache<String, UserBlacklistInformation>> {
  public final UserBlacklistModule2 module;

  /**
   * Supplies the clock given to the module, fetched on every get call.
   */
  public final Provider<Clock2> firstProvider;

  public UserBlacklistInformationMapFactory(UserBlacklistModule2 module,
      Provider<Clock2> firstProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
  }

  @Override
  public InMemoryCache<String, UserBlacklistInformation> get() {
    return provide(module, firstProvider.get());
  }

  public static UserBlacklistInformationMapFactory create(UserBlacklistModule2 module,
      Provider<Clock2> firstProvider) {
    return new UserBlacklistInformationMapFactory(module, firstProvider);
  }

  public static InMemoryCache<String, UserBlacklistInformation> provide(
      UserBlacklistModule2 instance, Clock2 clock) {
    // The module's cache passes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideUserBlacklistCache(clock));
  }
}
