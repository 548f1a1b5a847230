/*
 * A dependency-injection factory that builds a RemoteDataSource from four services: secured and
 * unsecured variants of an onboarding service and of a video-conference service. get() delegates
 * to getInstance(), which pulls each service from its Provider and hands all four to the static
 * provideRemoteDataSource helper. That helper calls the module's own provideRemoteDataSource and
 * passes the result through Preconditions2.checkProvidesReturn. The factory keeps no built
 * instance, so every request goes back to the module with freshly fetched services.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory implements c_2 {
    /**
     * Counters shared by every instance of this factory; each write stores a sum modulo 128, so
     * they stay in 0 to 127.
     */
    private static int lastState = 1;
    private static int nextState;
    private final IncodeWelcomeRepositoryModule module;
    private final Provider<SmileToOnboardService> smileToOnboardServiceProvider;
    /**
     * The secured and unsecured providers have the same type, so only the order of the constructor
     * arguments tells them apart.
     */
    private final Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider;
    private final Provider<VideoConferenceService> videoConferenceServiceProvider;
    private final Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider;

    /**
     * The argument order differs from the field order: provider2 is the secured video service and
     * provider3 is the unsecured onboarding service. Swapping them compiles and misroutes calls
     * without any error.
     */
    public IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule, Provider<SmileToOnboardService> provider, Provider<VideoConferenceService> provider2, Provider<SmileToOnboardService> provider3, Provider<VideoConferenceService> provider4) {
        this.module = incodeWelcomeRepositoryModule;
        this.smileToOnboardServiceProvider = provider;
        this.videoConferenceServiceProvider = provider2;
        this.smileToOnboardServiceUnsecuredProvider = provider3;
        this.videoConferenceServiceUnsecuredProvider = provider4;
    }

    public static IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory create(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule, Provider<SmileToOnboardService> provider, Provider<VideoConferenceService> provider2, Provider<SmileToOnboardService> provider3, Provider<VideoConferenceService> provider4) {
        IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory incodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory = new IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(incodeWelcomeRepositoryModule, provider, provider2, provider3, provider4);
        int i = lastState + 107;
        nextState = i % 128;
        if (i % 2 == 0) {
            return incodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory;
        }
        throw null;
    }

    public static RemoteDataSource provideRemoteDataSource(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule, SmileToOnboardService smileToOnboardService, VideoConferenceService videoConferenceService, SmileToOnboardService smileToOnboardService2, VideoConferenceService videoConferenceService2) {
        nextState = (lastState + 49) % 128;
        // The services are forwarded as secured onboarding, secured video, unsecured onboarding,
        // unsecured video, which matches the parameter order of the module method.
        RemoteDataSource remoteDataSource = Preconditions2.checkProvidesReturn(incodeWelcomeRepositoryModule.provideRemoteDataSource(smileToOnboardService, videoConferenceService, smileToOnboardService2, videoConferenceService2));
        int i = lastState + 119;
        nextState = i % 128;
        if (i % 2 == 0) {
            return remoteDataSource;
        }
        throw null;
    }

    @Override
    public final Object get() {
        int i = lastState + 101;
        nextState = i % 128;
        if (i % 2 != 0) {
            getInstance();
            throw null;
        }
        return getInstance();
    }

    public final RemoteDataSource getInstance() {
        lastState = (nextState + 19) % 128;
        // Each of the four providers is asked for a value on every call, left to right, so
        // providers that create new objects yield new services for every RemoteDataSource.
        RemoteDataSource provideRemoteDataSource = provideRemoteDataSource(this.module, this.smileToOnboardServiceProvider.get(), this.videoConferenceServiceProvider.get(), this.smileToOnboardServiceUnsecuredProvider.get(), this.videoConferenceServiceUnsecuredProvider.get());
        lastState = (nextState + 109) % 128;
        return provideRemoteDataSource;
    }
}
