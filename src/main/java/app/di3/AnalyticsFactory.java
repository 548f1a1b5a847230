/*
 * Produces a JourneyTracker from a ZoomAnimationStore via DataSourceModule.provideRepository. That
 * input type is exactly what ContextComponentFactory produces. The two factories share
 * DataSourceModule and form a two-step chain that starts from an Android Context.
 */
package app.di3;

import journey.tracking.JourneyTracker;

import zoomanimation.ZoomAnimationStore;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class AnalyticsFactory implements Factory<JourneyTracker> {
    public final DataSourceModule module;
    public final Provider2<ZoomAnimationStore> componentFactory;

    public AnalyticsFactory(DataSourceModule module, Provider2<ZoomAnimationStore> componentFactory) {
        this.module = module;
        this.componentFactory = componentFactory;
    }

    public static AnalyticsFactory create(DataSourceModule module,
                                          Provider2<ZoomAnimationStore> componentFactory) {
        return new AnalyticsFactory(module, componentFactory);
    }

    public static JourneyTracker provide(DataSourceModule module,
                                         ZoomAnimationStore componentFactory) {
        return Preconditions2.checkNotNull(module.provideRepository(componentFactory));
    }

    @Override public JourneyTracker get() {
        // The store is looked up on every call, and nothing is kept here.
        return provide(module, componentFactory.get());
    }
}
