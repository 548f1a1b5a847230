/*
 * Builds a MeetingPointNavigator by resolving a Navigator2 from its one provider and passing it to
 * NordaVanModule.providePickUpMeetingPointNavigator, once per get() call; the static
 * provideInstance does the same step for a caller that already has the Navigator2.
 */
package app.journey.di;

import app.galmetra.MeetingPointNavigator;

import app.presentation.navigation.Navigator2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ApiServiceFactory implements c_2<MeetingPointNavigator> {
  public final NordaVanModule module;

  public final Provider<Navigator2> repositoryProvider;

  public ApiServiceFactory(NordaVanModule module,
      Provider<Navigator2> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static ApiServiceFactory create(NordaVanModule module,
      Provider<Navigator2> repositoryProvider) {
    return new ApiServiceFactory(module, repositoryProvider);
  }

  public static MeetingPointNavigator provideInstance(NordaVanModule module,
      Navigator2 navigator2) {
    return Preconditions2.checkProvidesReturn(module.providePickUpMeetingPointNavigator(navigator2));
  }

  @Override
  public MeetingPointNavigator get() {
    // Nothing is cached, so each call resolves the Navigator2 and calls the module again.
    return provideInstance(module, repositoryProvider.get());
  }
}
