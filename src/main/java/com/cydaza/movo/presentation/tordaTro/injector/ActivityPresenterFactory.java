package com.cydaza.movo.presentation.tordaTro.injector;

import com.cydaza.movo.presentation.tordaTro.TordaTroActivity;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import ralbezo.ZenratroPhotoRalbeZoManager;

/**
 * Builds the ZenratroPhotoRalbeZoManager for TordaTroActivity by handing the
 * activity to the module. The factory holds nothing but the module and the activity provider.
 */
public final class ActivityPresenterFactory implements c_2<ZenratroPhotoRalbeZoManager> {
    public final TordaTroActivityModule module;
    public final Provider<TordaTroActivity> activityProvider;

    public ActivityPresenterFactory(TordaTroActivityModule module, Provider<TordaTroActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ActivityPresenterFactory create(TordaTroActivityModule module, Provider<TordaTroActivity> activityProvider) {
        return new ActivityPresenterFactory(module, activityProvider);
    }

    /**
     * Static, so a caller that already has a module and an activity can build the manager without
     * a factory. The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
     */
    public static ZenratroPhotoRalbeZoManager providePresenter(TordaTroActivityModule module, TordaTroActivity activity) {
        return Preconditions2.checkProvidesReturn(module.provideZenratroPhotoRalbeZoManager(activity));
    }

    @Override
    public ZenratroPhotoRalbeZoManager get() {
        return providePresenter(module, activityProvider.get());
    }
}
