package app.di15;

import app.user3.UserRepository2;
import com.cydaza.rider.data.user.CurrentUserApiDefinition;
import com.cydaza.rider.data.user.PatchUserApiDefinition;
import com.cydaza.rider.data.user.UserApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies UserRepository2 from three api definitions: general, patch and current user.
 * SessionUserFactory consumes this type.
 */
public final class UserRepositoryFactory implements c_2<UserRepository2> {
  public final UserApiModule module;
  public final Provider<UserApiDefinition> userProvider;
  public final Provider<PatchUserApiDefinition> patchProvider;
  public final Provider<CurrentUserApiDefinition> currentUserProvider;

  public UserRepositoryFactory(UserApiModule module, Provider<UserApiDefinition> userProvider,
      Provider<PatchUserApiDefinition> patchProvider,
      Provider<CurrentUserApiDefinition> currentUserProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.patchProvider = patchProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public UserRepository2 get() {
    // The three definitions are resolved in that order on each call. A failure in one stops the
    // later ones and the module call.
    return provideUserRepository(module, userProvider.get(), patchProvider.get(), currentUserProvider.get());
  }

  public static UserRepositoryFactory create(UserApiModule module,
      Provider<UserApiDefinition> userProvider, Provider<PatchUserApiDefinition> patchProvider,
      Provider<CurrentUserApiDefinition> currentUserProvider) {
    return new UserRepositoryFactory(module, userProvider, patchProvider, currentUserProvider);
  }

  public static UserRepository2 provideUserRepository(UserApiModule module,
      UserApiDefinition userProvider, PatchUserApiDefinition patchProvider,
      CurrentUserApiDefinition currentUserProvider) {
    // The three definition types differ, so misordered arguments fail to compile rather than
    // wiring the wrong api.
    return Preconditions2.checkProvidesReturn(module.provideUserRepository(userProvider, patchProvider, currentUserProvider));
  }
}
