/*
 * Builds a ProfileVerificationEventHandler from a ProfileVerificationApiClient, a UserRepository
 * and a VerificationParamsRepository through
 * ProfileVerificationEventModule.provideProfileVerificationEventUseCase. The
 * VerificationParamsRepository is the type VerificationEventHandlerFactory builds, so this factory
 * is the last link of the verification chain in this package.
 */
package app.di15;

import app.user3.UserRepository;
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import profileverification.ProfileVerificationApiClient;
import profileverification.ProfileVerificationEventHandler;
import profileverification.VerificationParamsRepository;

/**
 * The module type is imported from com.cydaza.rider.injector.perUser. The factory itself lives in
 * app.di15.
 */
public final class ProfileVerificationEventFactory implements c_2<ProfileVerificationEventHandler> {
  public final ProfileVerificationEventModule module;

  /**
   * Supplies the API client, queried first on each get call.
   */
  public final Provider<ProfileVerificationApiClient> firstProvider;

  public final Provider<UserRepository> secondProvider;

  /**
   * Supplies the parameter repository, the type VerificationEventHandlerFactory builds. It is
   * queried last.
   */
  public final Provider<VerificationParamsRepository> thirdProvider;

  public ProfileVerificationEventFactory(ProfileVerificationEventModule module,
      Provider<ProfileVerificationApiClient> firstProvider,
      Provider<UserRepository> secondProvider,
      Provider<VerificationParamsRepository> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ProfileVerificationEventHandler get() {
    // The three providers are asked in field order every time. Nothing is cached here, so each
    // handler is built from whatever they return at that moment.
    return provide(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ProfileVerificationEventFactory create(ProfileVerificationEventModule module,
      Provider<ProfileVerificationApiClient> firstProvider,
      Provider<UserRepository> secondProvider,
      Provider<VerificationParamsRepository> thirdProvider) {
    return new ProfileVerificationEventFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static ProfileVerificationEventHandler provide(ProfileVerificationEventModule instance,
      ProfileVerificationApiClient profileVerificationApiClient, UserRepository userRepository,
      VerificationParamsRepository verificationParamsRepository) {
    // The three arguments keep the order client, user repository, parameter repository. The
    // module's result passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideProfileVerificationEventUseCase(profileVerificationApiClient, userRepository, verificationParamsRepository));
  }
}
