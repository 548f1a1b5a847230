/*
 * Provides a ViewStateReader by passing the ViewStateStore from its provider to
 * ApplicationModule2.bindPublicViewStateStore. AnalyticsFactory takes the same ViewStateStore type
 * and yields a ViewStateWriter instead.
 */
package app.di12;

import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;
import viewstate.ViewStateReader;
import viewstate.ViewStateStore;

public final class TrackerFactory implements Factory<ViewStateReader> {

    public final ApplicationModule2 module;
    public final Provider<ViewStateStore> context;

    public TrackerFactory(ApplicationModule2 module, Provider<ViewStateStore> context) {
        this.module = module;
        this.context = context;
    }

    public static TrackerFactory create(ApplicationModule2 module, Provider<ViewStateStore> context) {
        return new TrackerFactory(module, context);
    }

    public static ViewStateReader provide(ApplicationModule2 module, ViewStateStore context) {
        return Preconditions2.checkProvidesReturn(module.bindPublicViewStateStore(context));
    }

    @Override
    public ViewStateReader get() {
        // The store provider is read on every call, and nothing is cached here.
        return provide(module, context.get());
    }
}
