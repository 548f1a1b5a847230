/*
 * Keeps an activity module and a LanneVikActivity provider so that get() can fetch the activity
 * and hand it to the static provideNavigator, whose result goes through Preconditions.e.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import app.selfie.verification.IncodeSessionController;
import com.cydaza.rider.presentation.lannevik.LanneVikActivity;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the IncodeSessionController that the module builds from the activity through
 * provideLanneVikCaptureManager.
 */
public final class LanneVikNavigatorFactory implements Factory<IncodeSessionController> {

    public final LanneVikActivityModule module;
    public final Provider<LanneVikActivity> activityProvider;

    public LanneVikNavigatorFactory(LanneVikActivityModule module, Provider<LanneVikActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static LanneVikNavigatorFactory create(LanneVikActivityModule module, Provider<LanneVikActivity> activityProvider) {
        return new LanneVikNavigatorFactory(module, activityProvider);
    }

    public static IncodeSessionController provideNavigator(LanneVikActivityModule module, LanneVikActivity activity) {
        return Preconditions.e(module.provideLanneVikCaptureManager(activity));
    }

    /**
     * The activity is read from the provider on each call rather than kept in a field, and each
     * call runs the module method again.
     */
    @Override
    public IncodeSessionController get() {
        return provideNavigator(module, activityProvider.get());
    }
}
