/*
 * Fills the injected fields of a BaseValidationActivity from two providers. The video streaming
 * manager is set first, through CameraActivity_MembersInjector, and the presenter second, assigned
 * straight to the activity's presenter field. The untyped injectMembers casts its argument and
 * hands it to the typed overload, so passing anything other than a BaseValidationActivity fails
 * with ClassCastException.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseValidationActivity_MembersInjector implements MembersInjector {
    // Opaque counters updated on every call path
    private static int stepCounter = 0;
    private static int seedCounter = 1;
    private final Provider<BaseValidationPresenter> mBaseValidationPresenterProvider;
    private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

    /**
     * Arguments arrive in the order video streaming manager, then presenter, which is the same
     * order create passes them in.
     */
    public BaseValidationActivity_MembersInjector(Provider<VideoStreamingManager> provider, Provider<BaseValidationPresenter> provider2) {
        this.videoStreamingManagerProvider = provider;
        this.mBaseValidationPresenterProvider = provider2;
    }

    public static MembersInjector<BaseValidationActivity> create(Provider<VideoStreamingManager> provider, Provider<BaseValidationPresenter> provider2) {
        BaseValidationActivity_MembersInjector baseValidationActivity_MembersInjector = new BaseValidationActivity_MembersInjector(provider, provider2);
        int i = stepCounter + 109;
        seedCounter = i % 128;
        if (i % 2 != 0) {
            return baseValidationActivity_MembersInjector;
        }
        throw null;
    }

    /**
     * Writes the presenter into the field directly, so that field must be visible within this
     * package. Neither argument is checked for null here.
     */
    public static void injectMBaseValidationPresenter(BaseValidationActivity baseValidationActivity, BaseValidationPresenter baseValidationPresenter) {
        int i = stepCounter = (seedCounter + 21) % 128;
        baseValidationActivity.presenter = baseValidationPresenter;
        int i1 = i + 65;
        seedCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 86 / 0;
        }
    }

    @Override
    public final void injectMembers(Object obj) {
        stepCounter = (seedCounter + 13) % 128;
        injectMembers((BaseValidationActivity) obj);
        seedCounter = (stepCounter + 97) % 128;
    }

    public final void injectMembers(BaseValidationActivity baseValidationActivity) {
        int i = stepCounter + 21;
        seedCounter = i % 128;
        if (i % 2 == 0) {
            CameraActivity_MembersInjector.injectVideoStreamingManager(baseValidationActivity, this.videoStreamingManagerProvider.get());
            injectMBaseValidationPresenter(baseValidationActivity, this.mBaseValidationPresenterProvider.get());
            throw null;
        }
        // Each injection calls its provider's get() once, so whether the activity gets a shared or
        // a fresh instance depends on how that provider is scoped.
        CameraActivity_MembersInjector.injectVideoStreamingManager(baseValidationActivity, this.videoStreamingManagerProvider.get());
        injectMBaseValidationPresenter(baseValidationActivity, this.mBaseValidationPresenterProvider.get());
    }
}
