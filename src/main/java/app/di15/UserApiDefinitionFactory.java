package app.di15;

import app.environment.ApiClientBuilder;
import app.environment2.Environment2;
import com.cydaza.rider.data.user.UserApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies UserApiDefinition. Going by the types, authProvider holds the Environment2 and
 * tokenProvider the ApiClientBuilder.
 */
public final class UserApiDefinitionFactory implements c_2<UserApiDefinition> {
  public final UserApiModule module;
  public final Provider<Environment2> authProvider;
  public final Provider<ApiClientBuilder> tokenProvider;

  public UserApiDefinitionFactory(UserApiModule module,
      Provider<Environment2> authProvider, Provider<ApiClientBuilder> tokenProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public UserApiDefinition get() {
    // Environment2 is resolved before ApiClientBuilder, and both are resolved again on every call.
    return provideUserApi(module, authProvider.get(), tokenProvider.get());
  }

  public static UserApiDefinitionFactory create(UserApiModule module,
      Provider<Environment2> authProvider, Provider<ApiClientBuilder> tokenProvider) {
    return new UserApiDefinitionFactory(module, authProvider, tokenProvider);
  }

  public static UserApiDefinition provideUserApi(UserApiModule module, Environment2 authProvider,
      ApiClientBuilder tokenProvider) {
    return Preconditions2.checkProvidesReturn(module.provideUserApi(authProvider, tokenProvider));
  }
}
