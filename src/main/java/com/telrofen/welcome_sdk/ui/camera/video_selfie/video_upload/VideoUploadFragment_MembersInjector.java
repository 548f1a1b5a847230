/*
 * Injects a presenter into a VideoUploadFragment, in the shape of a Dagger MembersInjector. create
 * wraps a presenter provider, and injectMembers(Object) casts its argument and hands it to the
 * typed overload. That overload takes one presenter from the provider and assigns it through
 * injectMPresenter. Every method except the constructor reads and writes the static counters value
 * and that, so whether a branch throws depends on the calls made before it.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.MembersInjector;

public final class VideoUploadFragment_MembersInjector implements MembersInjector {
    // Call counters; some parities end in a thrown exception.
    private static int value = 0;
    private static int that = 1;

    /**
     * Queried once for each typed injectMembers call, so each fragment gets whatever the provider
     * returns at that moment.
     */
    private final javax.inject.Provider<VideoUploadPresenter> mPresenterProvider;

    public VideoUploadFragment_MembersInjector(javax.inject.Provider<VideoUploadPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VideoUploadFragment> create(javax.inject.Provider<VideoUploadPresenter> mPresenterProvider) {
        VideoUploadFragment_MembersInjector object = new VideoUploadFragment_MembersInjector(mPresenterProvider);
        value = (that + 93) % 128;
        return object;
    }

    public static void injectMPresenter(VideoUploadFragment instance, VideoUploadPresenter mPresenter) {
        int ret = that;
        int sum = ret + 123;
        value = sum % 128;
        if (sum % 2 != 0)
        {
            // The field is set before the throw, so a caller that catches the exception still sees
            // the presenter assigned.
            instance.mPresenter = mPresenter;
            throw null;
        }

        instance.mPresenter = mPresenter;

        ret += 11;
        value = ret % 128;
        if (ret % 2 != 0)
        {
            throw null;
        }
    }

    @Override
    public final void injectMembers(Object instance) {
        // With that at its starting 1, ret is 96, value becomes 96 and parity is 0, so the
        // division below is skipped.
        int ret = that + 95;
        value = ret % 128;
        int parity = ret % 2;

        // Throws ClassCastException if the argument is not a VideoUploadFragment.
        injectMembers((VideoUploadFragment) instance);
        if (parity != 0)
        {
            // Integer division by zero throws ArithmeticException, and it happens after injection
            // has already finished.
            int quotient = 67 / 0;
        }

        ret = value + 113;
        that = ret % 128;
        if (ret % 2 == 0)
        {
            int quotient = 58 / 0;
        }
    }

    public final void injectMembers(VideoUploadFragment instance) {
        value = (that + 107) % 128;

        injectMPresenter(instance, mPresenterProvider.get());

        int ret = value + 81;
        that = ret % 128;
        if (ret % 2 == 0)
        {
            throw null;
        }
    }
}
