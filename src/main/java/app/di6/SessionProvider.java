/*
 * Builds a MibeNixFinishNavigator by wrapping a Navigator2 through a RatingUseCaseModule method,
 * with the result passed through Preconditions2.checkProvidesReturn.
 */
package app.di6;

import app.mibenix.journey.MibeNixFinishNavigator;
import app.presentation.navigation.Navigator2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies the MibeNixFinishNavigator from the module's provideRatingNavigator;
 * RepositoryProvider takes this type as one of its inputs.
 */
public final class SessionProvider implements c_2<MibeNixFinishNavigator> {
  public final RatingUseCaseModule module;

  public final Provider<Navigator2> provider;

  public SessionProvider(RatingUseCaseModule module, Provider<Navigator2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SessionProvider create(RatingUseCaseModule module,
      Provider<Navigator2> provider) {
    return new SessionProvider(module, provider);
  }

  public static MibeNixFinishNavigator provideSession(RatingUseCaseModule instance,
      Navigator2 navigator) {
    // The module method actually invoked is provideFinishNavigator, and it receives the Navigator2
    // from the caller unchanged.
    return Preconditions2.checkProvidesReturn(instance.provideFinishNavigator(navigator));
  }

  @Override
  public MibeNixFinishNavigator get() {
    // The Navigator2 is fetched from the provider afresh on every get call and is not held by this
    // class.
    return provideSession(module, provider.get());
  }
}
