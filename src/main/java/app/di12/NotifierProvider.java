/*
 * Supplies a Validatable from ApplicationModule2.provideAnalyticsTracker, which takes no inputs.
 * An instance holds only the module, and its get() defers to the static provideNotifier.
 */
package app.di12;

import app.validation.Validatable;
import di.c_2;
import di.Preconditions2;

public final class NotifierProvider implements c_2<Validatable> {
    public final ApplicationModule2 module;

    public NotifierProvider(ApplicationModule2 module) {
        this.module = module;
    }

    public static NotifierProvider create(ApplicationModule2 module) {
        return new NotifierProvider(module);
    }

    public static Validatable provideNotifier(ApplicationModule2 instance) {
        return Preconditions2.checkProvidesReturn(instance.provideAnalyticsTracker());
    }

    @Override
    public Validatable get() {
        return provideNotifier(this.module);
    }
}
