/*
 * Builds a UserBlacklistApi from a UserBlacklistInformationApiDefinition through
 * UserBlacklistModule2.provideUserBlacklistApi. Its input is the type UserBlacklistApiFactory
 * builds, and UserBlacklistSinkFactory takes its output.
 */
package app.di15;

import app.user3.UserBlacklistApi;
import com.cydaza.rider.data.user.UserBlacklistInformationApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class UserBlacklistInformationFactory implements c_2<UserBlacklistApi> {
  public final UserBlacklistModule2 module;

  /**
   * Supplies the API definition, queried once per get call.
   */
  public final Provider<UserBlacklistInformationApiDefinition> firstProvider;

  public UserBlacklistInformationFactory(UserBlacklistModule2 module,
      Provider<UserBlacklistInformationApiDefinition> firstProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
  }

  @Override
  public UserBlacklistApi get() {
    return provide(module, firstProvider.get());
  }

  public static UserBlacklistInformationFactory create(UserBlacklistModule2 module,
      Provider<UserBlacklistInformationApiDefinition> firstProvider) {
    return new UserBlacklistInformationFactory(module, firstProvider);
  }

  public static UserBlacklistApi provide(UserBlacklistModule2 instance,
      UserBlacklistInformationApiDefinition userBlacklistInformationApiDefinition) {
    // The definition goes straight to the module, and the result is checked by
    // Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideUserBlacklistApi(userBlacklistInformationApiDefinition));
  }
}
