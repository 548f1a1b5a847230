package app.di15;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.lannevik.event.ProfileVerificationEventApiDefinition;
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies the ProfileVerificationEventApiDefinition that VerificationEventRepositoryFactory
 * consumes, built from an ApiClient and an Environment2.
 */
public final class ProfileVerificationApiFactory implements c_2<ProfileVerificationEventApiDefinition> {
  public final ProfileVerificationEventModule module;
  public final Provider<ApiClient> clientProvider;
  public final Provider<Environment2> authProvider;

  public ProfileVerificationApiFactory(ProfileVerificationEventModule module,
      Provider<ApiClient> clientProvider, Provider<Environment2> authProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ProfileVerificationEventApiDefinition get() {
    // ApiClient is resolved before Environment2, the module's parameter order. Both are fetched
    // again on every call.
    return provideProfileVerificationApi(module, clientProvider.get(), authProvider.get());
  }

  public static ProfileVerificationApiFactory create(ProfileVerificationEventModule module,
      Provider<ApiClient> clientProvider, Provider<Environment2> authProvider) {
    return new ProfileVerificationApiFactory(module, clientProvider, authProvider);
  }

  public static ProfileVerificationEventApiDefinition provideProfileVerificationApi(
      ProfileVerificationEventModule module, ApiClient clientProvider,
      Environment2 authProvider) {
    return Preconditions2.checkProvidesReturn(module.provideProfileVerificationEventApiDefinition(clientProvider, authProvider));
  }
}
