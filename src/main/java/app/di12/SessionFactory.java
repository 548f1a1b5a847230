/*
 * Builds the BugBrotherNavigator through BugBrotherModule.provideBugBrotherNavigator from an
 * Android Context and a DestinationUrlBuilder. Both come from providers that are read on each
 * get(). ContainerFactory also gathers the DestinationUrlBuilder type for the AppLinkRouter.
 */
package app.di12;

import android.content.Context;
import app.help2.DestinationUrlBuilder;
import app.permission.BugBrotherNavigator;
import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;

public final class SessionFactory implements Factory<BugBrotherNavigator> {

    public final BugBrotherModule module;
    public final Provider<Context> context;
    /**
     * Holds the DestinationUrlBuilder provider, passed second after the Context.
     */
    public final Provider<DestinationUrlBuilder> clock;

    public SessionFactory(BugBrotherModule module, Provider<Context> context, Provider<DestinationUrlBuilder> clock) {
        this.module = module;
        this.context = context;
        this.clock = clock;
    }

    public static SessionFactory create(BugBrotherModule module, Provider<Context> context, Provider<DestinationUrlBuilder> clock) {
        return new SessionFactory(module, context, clock);
    }

    public static BugBrotherNavigator provide(BugBrotherModule module, Context context, DestinationUrlBuilder clock) {
        return Preconditions2.checkProvidesReturn(module.provideBugBrotherNavigator(context, clock));
    }

    @Override
    public BugBrotherNavigator get() {
        return provide(module, context.get(), clock.get());
    }
}
