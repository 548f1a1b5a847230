/*
 * Dagger module that creates the RemoteDataSource. It combines secured and unsecured variants of
 * the onboarding and video conference services with a logging flag set at construction.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class IncodeWelcomeRepositoryModule {
  private static int counterA = 1;
  private static int counterB = 0;
  /**
   * Package-private and not final, so its value is read when provideRemoteDataSource runs rather
   * than fixed at construction.
   */
  boolean enableLogging;

  public IncodeWelcomeRepositoryModule(boolean enableLogging) {
    this.enableLogging = enableLogging;
  }

  @Provides
  @ApplicationScope
  public RemoteDataSource provideRemoteDataSource(@Named("smileToOnboardServiceSecured") SmileToOnboardService smileToOnboardServiceSecured,
              @Named("videoConferenceServiceSecured") VideoConferenceService videoConferenceServiceSecured,
              @Named("smileToOnboardServiceUnsecured") SmileToOnboardService smileToOnboardServiceUnsecured,
              @Named("videoConferenceServiceUnsecured") VideoConferenceService videoConferenceServiceUnsecured) {
    // The two SmileToOnboardService and two VideoConferenceService parameters differ only by their
    // Named qualifiers. Swapping a qualifier or the argument order here would mix secured and
    // unsecured services without a compile error.
    RemoteDataSource remoteDataSource = new RemoteDataSource(smileToOnboardServiceSecured, videoConferenceServiceSecured, smileToOnboardServiceUnsecured, videoConferenceServiceUnsecured, this.enableLogging);
    counterA = (counterB + 69) % 128;
    return remoteDataSource;
  }
}
