/*
 * Builds an AuthFlowManager by resolving six providers and passing them to
 * coreModule.provideAuthFlowManager via the static newInstance, which returns the result after
 * Preconditions2.checkNotNull. The inputs are an OTP verification flow, an auth data source, an
 * AuthenticatorStateResource, a challenge solver, remote settings and a challenge provider. The
 * AuthFlowManager produced here is the type that MibeNixView.newInstance requires.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import auth.AuthDataSource;
import auth.flow.AuthFlowManager;
import auth4.ChallengeProvider;
import auth4.ChallengeSolver;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import verification.OtpVerificationFlow;
import auth.flow.AuthenticatorStateResource;
import app.remotesettings2.RemoteSettingsRepository;

public final class AuthSessionStoreFactory implements Factory<AuthFlowManager> {
    public final AuthenticatorCoreModule coreModule;
    public final Provider2<OtpVerificationFlow> otpVerificationFlow;
    public final Provider2<AuthDataSource> authDataSource;
    /**
     * Same resource type that AuthRepositoryFactory produces and the state-module factories
     * consume.
     */
    public final Provider2<AuthenticatorStateResource> authenticatorStateResource;
    public final Provider2<ChallengeSolver> challengeSolver;
    public final Provider2<RemoteSettingsRepository> remoteSettingsRepository;
    public final Provider2<ChallengeProvider> challengeProvider;

    public AuthSessionStoreFactory(AuthenticatorCoreModule coreModule, Provider2<OtpVerificationFlow> otpVerificationFlow, Provider2<AuthDataSource> authDataSource, Provider2<AuthenticatorStateResource> authenticatorStateResource, Provider2<ChallengeSolver> challengeSolver, Provider2<RemoteSettingsRepository> remoteSettingsRepository, Provider2<ChallengeProvider> challengeProvider) {
        this.coreModule = coreModule;
        this.otpVerificationFlow = otpVerificationFlow;
        this.authDataSource = authDataSource;
        this.authenticatorStateResource = authenticatorStateResource;
        this.challengeSolver = challengeSolver;
        this.remoteSettingsRepository = remoteSettingsRepository;
        this.challengeProvider = challengeProvider;
    }

    public static AuthSessionStoreFactory create(AuthenticatorCoreModule coreModule, Provider2<OtpVerificationFlow> otpVerificationFlow, Provider2<AuthDataSource> authDataSource, Provider2<AuthenticatorStateResource> authenticatorStateResource, Provider2<ChallengeSolver> challengeSolver, Provider2<RemoteSettingsRepository> remoteSettingsRepository, Provider2<ChallengeProvider> challengeProvider) {
        return new AuthSessionStoreFactory(coreModule, otpVerificationFlow, authDataSource, authenticatorStateResource, challengeSolver, remoteSettingsRepository, challengeProvider);
    }

    /**
     * Argument order mirrors provideAuthFlowManager's parameters by position. Keep challengeSolver
     * before remoteSettingsRepository and challengeProvider last when editing.
     */
    public static AuthFlowManager newInstance(AuthenticatorCoreModule coreModule, OtpVerificationFlow otpVerificationFlow, AuthDataSource authDataSource, AuthenticatorStateResource authenticatorStateResource, ChallengeSolver challengeSolver, RemoteSettingsRepository remoteSettingsRepository, ChallengeProvider challengeProvider) {
        return Preconditions2.checkNotNull(coreModule.provideAuthFlowManager(otpVerificationFlow, authDataSource, authenticatorStateResource, challengeSolver, remoteSettingsRepository, challengeProvider));
    }

    @Override
    public AuthFlowManager get() {
        // Each call resolves all six providers in field order and invokes the module again; there
        // is no memoisation here.
        return newInstance(coreModule, otpVerificationFlow.get(), authDataSource.get(), authenticatorStateResource.get(), challengeSolver.get(), remoteSettingsRepository.get(), challengeProvider.get());
    }
}
