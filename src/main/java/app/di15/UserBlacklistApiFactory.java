/*
 * Builds a UserBlacklistInformationApiDefinition from an Environment2 and an ApiClient through
 * UserBlacklistModule2.provideUserBlacklistApiDefinition. UserBlacklistInformationFactory takes
 * this definition type to build a UserBlacklistApi.
 */
package app.di15;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.user.UserBlacklistInformationApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class UserBlacklistApiFactory implements c_2<UserBlacklistInformationApiDefinition> {
  public final UserBlacklistModule2 module;

  /**
   * Supplies the environment, queried first on each get call.
   */
  public final Provider<Environment2> firstProvider;

  /**
   * Supplies the ApiClient given as the second module argument.
   */
  public final Provider<ApiClient> secondProvider;

  public UserBlacklistApiFactory(UserBlacklistModule2 module,
      Provider<Environment2> firstProvider, Provider<ApiClient> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public UserBlacklistInformationApiDefinition get() {
    // Both providers are asked every call, environment before client. Nothing is cached here.
    return provide(module, firstProvider.get(), secondProvider.get());
  }

  public static UserBlacklistApiFactory create(UserBlacklistModule2 module,
      Provider<Environment2> firstProvider, Provider<ApiClient> secondProvider) {
    return new UserBlacklistApiFactory(module, firstProvider, secondProvider);
  }

  public static UserBlacklistInformationApiDefinition provide(UserBlacklistModule2 instance,
      Environment2 environment, ApiClient apiClient) {
    // The module's result is checked by Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideUserBlacklistApiDefinition(environment, apiClient));
  }
}
