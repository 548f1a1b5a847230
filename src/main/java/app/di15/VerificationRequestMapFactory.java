/*
 * Builds a String-keyed InMemoryCache of VerificationRequestParams from a Clock2 through
 * ProfileVerificationEventModule.provideVerificationRequestParamsMemoryCache. Its element type
 * matches the one that VerificationEventHandlerFactory and VerificationRequestStoreFactory work
 * with.
 */
package app.di15;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams;
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class VerificationRequestMapFactory implements c_2<InMemoryCache<String, VerificationRequestParams>> {
  public final ProfileVerificationEventModule module;

  /**
   * Supplies the clock given to the module, queried once per get call.
   */
  public final Provider<Clock2> firstProvider;

  public VerificationRequestMapFactory(ProfileVerificationEventModule module,
      Provider<Clock2> firstProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
  }

  @Override
  public InMemoryCache<String, VerificationRequestParams> get() {
    // A new call to the module happens on each get. Any reuse of a cache must come from the caller
    // or the module.
    return provide(module, firstProvider.get());
  }

  public static VerificationRequestMapFactory create(ProfileVerificationEventModule module,
      Provider<Clock2> firstProvider) {
    return new VerificationRequestMapFactory(module, firstProvider);
  }

  public static InMemoryCache<String, VerificationRequestParams> provide(
      ProfileVerificationEventModule instance, Clock2 clock) {
    // The module's cache passes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideVerificationRequestParamsMemoryCache(clock));
  }
}
