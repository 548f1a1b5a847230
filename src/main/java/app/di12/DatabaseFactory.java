/*
 * Supplies a ClearTaskLauncher by handing the Android Context from its provider to
 * ActivityNavigationModule.provideActivityNavigator. The Context is read only when get() runs, so
 * constructing the factory touches no Android object. The static provide serves callers that
 * already hold a Context.
 */
package app.di12;

import android.content.Context;
import app.presentation.navigation.ClearTaskLauncher;
import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;

public final class DatabaseFactory implements Factory<ClearTaskLauncher> {

    public final ActivityNavigationModule module;
    public final Provider<Context> context;

    public DatabaseFactory(ActivityNavigationModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static DatabaseFactory create(ActivityNavigationModule module, Provider<Context> context) {
        return new DatabaseFactory(module, context);
    }

    public static ClearTaskLauncher provide(ActivityNavigationModule module, Context context) {
        return Preconditions2.checkProvidesReturn(module.provideActivityNavigator(context));
    }

    @Override
    public ClearTaskLauncher get() {
        return provide(module, context.get());
    }
}
