/*
 * Factory that builds a VideoConferencePresenter from two injected providers. get calls
 * createPresenter, which takes one value from each provider and passes both to newInstance, which
 * constructs the presenter. Unlike the view binding, every call creates a new presenter, and each
 * provider's get runs once per presenter. create is a static shortcut for building the factory
 * from the two providers.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class VideoConferencePresenter_Factory implements c_2 {
    /**
     * Every update is a sum taken modulo 128, so both counters stay within 0 to 127.
     */
    private static int counter;
    private static int shadowCounter = 1;
    /**
     * Both providers are read on each createPresenter call, not when the factory is constructed.
     */
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<VideoConferenceContract.View> viewProvider;

    public VideoConferencePresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<VideoConferenceContract.View> provider2) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static VideoConferencePresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<VideoConferenceContract.View> provider2) {
        VideoConferencePresenter_Factory videoConferencePresenter_Factory = new VideoConferencePresenter_Factory(provider, provider2);
        int i = shadowCounter + 61;
        counter = i % 128;
        if (i % 2 != 0) {
            int unused = 36 / 0;
        }
        return videoConferencePresenter_Factory;
    }

    /**
     * Static, so callers that already hold both dependencies can build a presenter without
     * providers.
     */
    public static VideoConferencePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, VideoConferenceContract.View view) {
        VideoConferencePresenter videoConferencePresenter = new VideoConferencePresenter(incodeWelcomeRepository, view);
        int i = counter + 101;
        shadowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return videoConferencePresenter;
    }

    @Override
    public final Object get() {
        shadowCounter = (counter + 111) % 128;
        VideoConferencePresenter createPresenter = createPresenter();
        int i = shadowCounter + 99;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return createPresenter;
    }

    public final VideoConferencePresenter createPresenter() {
        counter = (shadowCounter + 51) % 128;
        // The repository is fetched before the view, matching the argument order of newInstance
        // and of the presenter constructor.
        VideoConferencePresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        shadowCounter = (counter + 95) % 128;
        return newInstance;
    }
}
