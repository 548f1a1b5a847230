package app.di15;

import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import profileverification.VerificationParamsRepository;
import profileverification.VerificationRequestSender;

/**
 * Supplies VerificationRequestSender, built by provideVerificationRequestParamsUseCase from a
 * VerificationParamsRepository.
 */
public final class VerificationDetailsFactory implements c_2<VerificationRequestSender> {
  public final ProfileVerificationEventModule module;
  public final Provider<VerificationParamsRepository> sourceProvider;

  public VerificationDetailsFactory(ProfileVerificationEventModule module,
      Provider<VerificationParamsRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public VerificationRequestSender get() {
    // The repository is resolved on every call. Whether it is shared across calls is up to its
    // provider.
    return provideVerificationDetails(module, sourceProvider.get());
  }

  public static VerificationDetailsFactory create(ProfileVerificationEventModule module,
      Provider<VerificationParamsRepository> sourceProvider) {
    return new VerificationDetailsFactory(module, sourceProvider);
  }

  public static VerificationRequestSender provideVerificationDetails(
      ProfileVerificationEventModule module, VerificationParamsRepository sourceProvider) {
    return Preconditions2.checkProvidesReturn(module.provideVerificationRequestParamsUseCase(sourceProvider));
  }
}
