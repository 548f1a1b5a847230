package app.di15;

import com.cydaza.rider.data.lannevik.event.ProfileVerificationEventApiDefinition;
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import profileverification.ProfileVerificationApi;

/**
 * Supplies ProfileVerificationApi from a ProfileVerificationEventApiDefinition.
 * ProfileVerificationApiFactory supplies that definition type, and VerificationStatusFactory
 * consumes this one.
 */
public final class VerificationEventRepositoryFactory implements c_2<ProfileVerificationApi> {
  public final ProfileVerificationEventModule module;
  public final Provider<ProfileVerificationEventApiDefinition> definitionProvider;

  public VerificationEventRepositoryFactory(ProfileVerificationEventModule module,
      Provider<ProfileVerificationEventApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public ProfileVerificationApi get() {
    // The definition is resolved on every call, so each get() runs the module method again.
    return provideVerificationEventRepository(module, definitionProvider.get());
  }

  public static VerificationEventRepositoryFactory create(ProfileVerificationEventModule module,
      Provider<ProfileVerificationEventApiDefinition> definitionProvider) {
    return new VerificationEventRepositoryFactory(module, definitionProvider);
  }

  public static ProfileVerificationApi provideVerificationEventRepository(
      ProfileVerificationEventModule module,
      ProfileVerificationEventApiDefinition definitionProvider) {
    return Preconditions2.checkProvidesReturn(module.provideProfileVerificationEventApi(definitionProvider));
  }
}
