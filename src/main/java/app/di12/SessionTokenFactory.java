/*
 * Supplies a PendingViewActionStore from ApplicationModule2.provideNoopTracker, which takes no
 * argument, so the result depends only on the module instance stored at construction. get() simply
 * forwards that module to the static provide.
 */
package app.di12;

import di.Factory;
import di.Preconditions2;
import viewaction.PendingViewActionStore;

public final class SessionTokenFactory implements Factory<PendingViewActionStore> {

    public final ApplicationModule2 module;

    public SessionTokenFactory(ApplicationModule2 module) {
        this.module = module;
    }

    public static SessionTokenFactory create(ApplicationModule2 module) {
        return new SessionTokenFactory(module);
    }

    public static PendingViewActionStore provide(ApplicationModule2 module) {
        return Preconditions2.checkProvidesReturn(module.provideNoopTracker());
    }

    @Override
    public PendingViewActionStore get() {
        return provide(module);
    }
}
