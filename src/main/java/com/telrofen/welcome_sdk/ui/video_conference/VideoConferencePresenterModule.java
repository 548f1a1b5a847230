/*
 * Dagger module that stores the VideoConferenceContract.View passed to its constructor and hands
 * that same instance to the graph through its @Provides method.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoConferencePresenterModule {
    private static int shadowCounter = 1;
    private static int counter;
    private final VideoConferenceContract.View mView;

    public VideoConferencePresenterModule(VideoConferenceContract.View view) {
        mView = view;
    }

    /**
     * Returns the view from the constructor on every call. It never creates a new view and returns
     * a null view unchanged.
     */
    @Provides
    public VideoConferenceContract.View provideVideoConferenceView() {
        int state = counter;
        VideoConferenceContract.View view = mView;
        shadowCounter = (state + 89) % 128;
        return view;
    }
}
