/*
 * Derives a SavedStateStore from a JourneyBaseActivity via NordaVanModule.provideSavedStateStore.
 * It fetches the activity from its provider on every get call rather than holding it, and passes
 * the module's result through Preconditions2.checkProvidesReturn.
 */
package nordavan;

import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.mvi.SavedStateStore;

public final class JourneyBaseDependencyFactory
implements c_2<SavedStateStore> {
    /**
     * Only the activity comes through a provider; the module is a plain reference fixed at
     * construction and shared by all calls.
     */
    public final Provider<JourneyBaseActivity> activityProvider;
    public final NordaVanModule module;

    public JourneyBaseDependencyFactory(NordaVanModule nordaVanModule, Provider<JourneyBaseActivity> activityProvider) {
        this.module = nordaVanModule;
        this.activityProvider = activityProvider;
    }

    public static JourneyBaseDependencyFactory create(NordaVanModule nordaVanModule, Provider<JourneyBaseActivity> activityProvider) {
        return new JourneyBaseDependencyFactory(nordaVanModule, activityProvider);
    }

    public static SavedStateStore newInstance(NordaVanModule nordaVanModule, JourneyBaseActivity journeyBaseActivity) {
        return Preconditions2.checkProvidesReturn(nordaVanModule.provideSavedStateStore(journeyBaseActivity));
    }

    @Override
    public SavedStateStore get() {
        return JourneyBaseDependencyFactory.newInstance(this.module, this.activityProvider.get());
    }
}
