/*
 * Turns an Android Context into a ZoomAnimationStore through DataSourceModule.provideDataSource;
 * that store is the input AnalyticsFactory needs. get() resolves the context on every call and
 * passes it to the static provide, keeping nothing.
 */
package app.di3;

import android.content.Context;

import zoomanimation.ZoomAnimationStore;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ContextComponentFactory implements Factory<ZoomAnimationStore> {
    public final DataSourceModule module;
    public final Provider2<Context> context;

    public ContextComponentFactory(DataSourceModule module, Provider2<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static ContextComponentFactory create(DataSourceModule module,
                                                 Provider2<Context> context) {
        return new ContextComponentFactory(module, context);
    }

    /**
     * Callers with a Context in hand can use this and skip the provider.
     */
    public static ZoomAnimationStore provide(DataSourceModule module, Context context) {
        return Preconditions2.checkNotNull(module.provideDataSource(context));
    }

    @Override public ZoomAnimationStore get() {
        return provide(module, context.get());
    }
}
