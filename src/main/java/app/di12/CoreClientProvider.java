/*
 * Returns the AuthEventStream produced by MiscModule.provideFeatureFlags, which takes no
 * arguments.
 */
package app.di12;

import auth.events.AuthEventStream;
import di.Factory;
import di.Preconditions2;

public final class CoreClientProvider implements Factory<AuthEventStream> {
    public final MiscModule coreModule;

    public CoreClientProvider(MiscModule coreModule) {
        this.coreModule = coreModule;
    }

    public static CoreClientProvider create(MiscModule coreModule) {
        return new CoreClientProvider(coreModule);
    }

    public static AuthEventStream provide(MiscModule coreModule) {
        return Preconditions2.checkNotNull(coreModule.provideFeatureFlags());
    }

    /**
     * Each call reaches the module again through the static provide; this factory stores no
     * produced stream.
     */
    @Override
    public AuthEventStream get() {
        return provide(this.coreModule);
    }
}
