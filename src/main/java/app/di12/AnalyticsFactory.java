/*
 * Provides a ViewStateWriter by passing the ViewStateStore from its provider to
 * ApplicationModule2.bindPublicViewStateSaver. TrackerFactory takes the same ViewStateStore type
 * and yields a ViewStateReader, so the writer and the reader both come from that one store type.
 */
package app.di12;

import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;
import viewstate.ViewStateStore;
import viewstate.ViewStateWriter;

public final class AnalyticsFactory implements Factory<ViewStateWriter> {

    public final ApplicationModule2 module;
    public final Provider<ViewStateStore> context;

    public AnalyticsFactory(ApplicationModule2 module, Provider<ViewStateStore> context) {
        this.module = module;
        this.context = context;
    }

    public static AnalyticsFactory create(ApplicationModule2 module, Provider<ViewStateStore> context) {
        return new AnalyticsFactory(module, context);
    }

    public static ViewStateWriter provide(ApplicationModule2 module, ViewStateStore context) {
        return Preconditions2.checkProvidesReturn(module.bindPublicViewStateSaver(context));
    }

    @Override
    public ViewStateWriter get() {
        // The store provider is read on every call, and nothing is cached here.
        return provide(module, context.get());
    }
}
