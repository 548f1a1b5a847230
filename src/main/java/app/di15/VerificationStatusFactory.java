package app.di15;

import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import profileverification.ProfileVerificationApi;
import profileverification.ProfileVerificationApiClient;

/**
 * Supplies ProfileVerificationApiClient, built from the ProfileVerificationApi that
 * VerificationEventRepositoryFactory supplies.
 */
public final class VerificationStatusFactory implements c_2<ProfileVerificationApiClient> {
  public final ProfileVerificationEventModule module;
  public final Provider<ProfileVerificationApi> sourceProvider;

  public VerificationStatusFactory(ProfileVerificationEventModule module,
      Provider<ProfileVerificationApi> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ProfileVerificationApiClient get() {
    // The api is resolved on each call, so every get() runs the module method again.
    return provideVerificationStatus(module, sourceProvider.get());
  }

  public static VerificationStatusFactory create(ProfileVerificationEventModule module,
      Provider<ProfileVerificationApi> sourceProvider) {
    return new VerificationStatusFactory(module, sourceProvider);
  }

  public static ProfileVerificationApiClient provideVerificationStatus(
      ProfileVerificationEventModule module, ProfileVerificationApi sourceProvider) {
    return Preconditions2.checkProvidesReturn(module.provideProfileVerificationEventResource(sourceProvider));
  }
}
