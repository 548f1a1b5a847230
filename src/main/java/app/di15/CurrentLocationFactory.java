package app.di15;

import account.UserBlacklistQuery;
import app.user3.UserBlacklistRepository;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public abstract class CurrentLocationFactory implements c_2<UserBlacklistQuery> {
  /**
   * Builds the UserBlacklistQuery straight from resolved arguments. The repository goes before the
   * scheduler provider.
   */
  public static UserBlacklistQuery create(UserBlacklistModule module,
      UserBlacklistRepository source, SchedulerProvider2 requestProvider) {
    return Preconditions2.checkProvidesReturn(module.provideUserBlacklistUseCase(source, requestProvider));
  }
}
