package app.di15;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.user.UserBlacklistInformationApiDefinition;
import di.c_2;
import di.e_2;
import di.f;

/**
 * Supplies the API definition that UserBlacklistInformationFactory turns into a UserBlacklistApi.
 */
public final class UserBlacklistApiFactory implements c_2<UserBlacklistInformationApiDefinition> {
  public final UserBlacklistModule2 module;

  public final f<Environment2> firstProvider;

  public final f<ApiClient> secondProvider;

  public UserBlacklistApiFactory(UserBlacklistModule2 module,
      f<Environment2> firstProvider, f<ApiClient> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Environment2 is resolved before ApiClient. Both are requested on every call, not once at
   * construction.
   */
  @Override
  public UserBlacklistInformationApiDefinition get() {
    return provide(module, firstProvider.get(), secondProvider.get());
  }

  public static UserBlacklistApiFactory create(UserBlacklistModule2 module,
      f<Environment2> firstProvider, f<ApiClient> secondProvider) {
    return new UserBlacklistApiFactory(module, firstProvider, secondProvider);
  }

  public static UserBlacklistInformationApiDefinition provide(UserBlacklistModule2 instance,
      Environment2 environment, ApiClient apiClient) {
    return e_2.e(instance.provideUserBlacklistApiDefinition(environment, apiClient));
  }
}
