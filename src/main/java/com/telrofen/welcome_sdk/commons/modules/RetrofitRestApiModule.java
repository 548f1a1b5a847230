/*
 * Turns the two named Retrofit bindings into service proxies. Each method asks its Retrofit for an
 * implementation of SmileToOnboardService or VideoConferenceService, which gives a secured and an
 * unsecured instance of each service, told apart by @Named qualifiers.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@dagger.Module
public class RetrofitRestApiModule {
    /*
        secured services
     */
    @ApplicationScope
    @Provides
    @Named("smileToOnboardServiceSecured")
    public SmileToOnboardService providesSmileToOnboardService(@Named("securedRetrofit") Retrofit retrofit) {
        return retrofit.create(SmileToOnboardService.class);
    }

    @ApplicationScope
    @Provides
    @Named("videoConferenceServiceSecured")
    public VideoConferenceService providesVideoConferenceService(@Named("securedRetrofit") Retrofit retrofit) {
        return retrofit.create(VideoConferenceService.class);
    }

    /*
        unsecured services
     */
    @ApplicationScope
    @Provides
    @Named("smileToOnboardServiceUnsecured")
    public SmileToOnboardService providesSmileToOnboardServiceUnsecure(@Named("unsecuredRetrofit") Retrofit retrofit) {
        return retrofit.create(SmileToOnboardService.class);
    }

    @ApplicationScope
    @Provides
    @Named("videoConferenceServiceUnsecured")
    public VideoConferenceService providesVideoConferenceServiceUnsecure(@Named("unsecuredRetrofit") Retrofit retrofit) {
        return retrofit.create(VideoConferenceService.class);
    }
}
