/*
 * Builds a CacheItemGsonAdapter for String keys and VerificationRequestParams values from
 * ProfileVerificationEventModule alone. It has no providers, and VerificationRequestStoreFactory
 * takes this adapter type.
 */
package app.di15;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams;
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule;
import di.c_2;
import di.Preconditions2;

public final class VerificationRequestRepositoryFactory implements c_2<CacheItemGsonAdapter<String, VerificationRequestParams>> {
  public final ProfileVerificationEventModule module;

  /**
   * Only the module is needed, because providesVerificationRequestParamsDataSerializer takes no
   * arguments.
   */
  public VerificationRequestRepositoryFactory(ProfileVerificationEventModule module) {
    this.module = module;
  }

  @Override
  public CacheItemGsonAdapter<String, VerificationRequestParams> get() {
    // Calls the module on every get, so any sharing of one adapter depends on the module.
    return provide(module);
  }

  public static VerificationRequestRepositoryFactory create(ProfileVerificationEventModule module) {
    return new VerificationRequestRepositoryFactory(module);
  }

  public static CacheItemGsonAdapter<String, VerificationRequestParams> provide(
      ProfileVerificationEventModule instance) {
    // The module's adapter is checked by Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.providesVerificationRequestParamsDataSerializer());
  }
}
