/*
 * Builds a VerificationParamsRepository from a String-keyed ReactiveCache of
 * VerificationRequestParams through
 * ProfileVerificationEventModule.provideVerificationRequestParamsResource.
 * ProfileVerificationEventFactory takes this repository type as its third dependency.
 */
package app.di15;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams;
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import profileverification.VerificationParamsRepository;

public final class VerificationEventHandlerFactory implements c_2<VerificationParamsRepository> {
  public final ProfileVerificationEventModule module;

  /**
   * Supplies the reactive cache. It is fetched again each get call, so whether repositories share
   * a cache depends on this provider.
   */
  public final Provider<ReactiveCache<String, VerificationRequestParams>> firstProvider;

  public VerificationEventHandlerFactory(ProfileVerificationEventModule module,
      Provider<ReactiveCache<String, VerificationRequestParams>> firstProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
  }

  @Override
  public VerificationParamsRepository get() {
    // Each call passes the freshly fetched cache to the module, and nothing is kept here.
    return provide(module, firstProvider.get());
  }

  public static VerificationEventHandlerFactory create(ProfileVerificationEventModule module,
      Provider<ReactiveCache<String, VerificationRequestParams>> firstProvider) {
    return new VerificationEventHandlerFactory(module, firstProvider);
  }

  public static VerificationParamsRepository provide(ProfileVerificationEventModule instance,
      ReactiveCache<String, VerificationRequestParams> reactiveCache) {
    // The module's result is checked by Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideVerificationRequestParamsResource(reactiveCache));
  }
}
