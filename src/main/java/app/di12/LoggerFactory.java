/*
 * Supplies a DeeplinkHandler by passing the Android Context from its provider to
 * AppLinkModule.provideReattributionsTracker. ContainerFactory gathers a DeeplinkHandler as one of
 * the inputs for the AppLinkRouter. Here the Context is resolved afresh on each get().
 */
package app.di12;

import android.content.Context;
import di.Factory;
import dagger.internal.Provider;
import deeplink.DeeplinkHandler;
import di.Preconditions2;

public final class LoggerFactory implements Factory<DeeplinkHandler> {

    public final AppLinkModule module;
    public final Provider<Context> context;

    public LoggerFactory(AppLinkModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static LoggerFactory create(AppLinkModule module, Provider<Context> context) {
        return new LoggerFactory(module, context);
    }

    public static DeeplinkHandler provide(AppLinkModule module, Context context) {
        return Preconditions2.checkProvidesReturn(module.provideReattributionsTracker(context));
    }

    @Override
    public DeeplinkHandler get() {
        return provide(module, context.get());
    }
}
