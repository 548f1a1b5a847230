/*
 * Produces an IntentResultLauncher tied to a JourneyBaseActivity. get() resolves the activity and
 * passes it through the static provide to dependenciesModule.provideActivityResultLauncher.
 * QuaneVanFactory takes the same IntentResultLauncher type as one of its four inputs.
 */
package app.di.core;

import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import app.analytics.journey5.IntentResultLauncher;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class JourneyActivityFactory implements c_2<IntentResultLauncher> {
    public final Provider<JourneyBaseActivity> activityProvider;
    public final JourneyDependenciesModule dependenciesModule;

    public JourneyActivityFactory(JourneyDependenciesModule dependenciesModule, Provider<JourneyBaseActivity> activityProvider) {
        this.dependenciesModule = dependenciesModule;
        this.activityProvider = activityProvider;
    }

    public static JourneyActivityFactory create(JourneyDependenciesModule dependenciesModule, Provider<JourneyBaseActivity> activityProvider) {
        return new JourneyActivityFactory(dependenciesModule, activityProvider);
    }

    public static IntentResultLauncher provide(JourneyDependenciesModule dependenciesModule, JourneyBaseActivity activity) {
        return Preconditions2.checkProvidesReturn(dependenciesModule.provideActivityResultLauncher(activity));
    }

    @Override
    public IntentResultLauncher get() {
        // The activity is looked up on every call, so the launcher is built for whichever activity
        // the provider returns at that moment.
        return provide(this.dependenciesModule, this.activityProvider.get());
    }
}
