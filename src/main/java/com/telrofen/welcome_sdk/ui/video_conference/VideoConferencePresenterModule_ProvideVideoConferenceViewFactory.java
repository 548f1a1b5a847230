/*
 * Factory for the view binding. get calls createView, which calls the static
 * provideVideoConferenceView with the held module. That method calls the module's @Provides method
 * and passes the result through Preconditions2.checkProvidesReturn before returning it. Every get
 * call therefore yields the single view the module holds. create is a static shortcut for building
 * the factory around a module.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import di.c_2;
import di.Preconditions2;

public final class VideoConferencePresenterModule_ProvideVideoConferenceViewFactory implements c_2 {
    /**
     * Every update is a sum taken modulo 128, so both counters stay within 0 to 127.
     */
    private static int counter = 1;
    private static int shadowCounter;
    private final VideoConferencePresenterModule module;

    public VideoConferencePresenterModule_ProvideVideoConferenceViewFactory(VideoConferencePresenterModule videoConferencePresenterModule) {
        module = videoConferencePresenterModule;
    }

    public static VideoConferencePresenterModule_ProvideVideoConferenceViewFactory create(VideoConferencePresenterModule videoConferencePresenterModule) {
        VideoConferencePresenterModule_ProvideVideoConferenceViewFactory factory = new VideoConferencePresenterModule_ProvideVideoConferenceViewFactory(videoConferencePresenterModule);
        counter = (shadowCounter + 79) % 128;
        return factory;
    }

    /**
     * Static, so callers that already hold a module can get the view without building a factory.
     */
    public static VideoConferenceContract.View provideVideoConferenceView(VideoConferencePresenterModule videoConferencePresenterModule) {
        int i = counter + 115;
        shadowCounter = i % 128;
        int parity = i % 2;
        VideoConferenceContract.View view = Preconditions2.checkProvidesReturn(videoConferencePresenterModule.provideVideoConferenceView());
        if (parity != 0) {
            int unused = 69 / 0;
        }
        shadowCounter = (counter + 91) % 128;
        return view;
    }

    @Override
    public final Object get() {
        shadowCounter = (counter + 5) % 128;
        VideoConferenceContract.View createView = createView();
        int i = shadowCounter + 21;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return createView;
    }

    /**
     * Uses the module captured at construction, so one factory always asks the same module.
     */
    public final VideoConferenceContract.View createView() {
        shadowCounter = (counter + 91) % 128;
        VideoConferenceContract.View provideVideoConferenceView = provideVideoConferenceView(module);
        int i = counter + 125;
        shadowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return provideVideoConferenceView;
    }
}
