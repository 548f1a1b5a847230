/*
 * Derives a Condition from an AppConfiguration through
 * AppConfigurationModule.provideAppConfigurationState, which is exposed only as a static method.
 */
package app.di12;

import app.bundle.Condition;
import app.configuration.AppConfiguration;
import di.c_2;
import di.Preconditions2;

public abstract class ControllerProvider implements c_2<Condition> {
    public static Condition provideController(AppConfigurationModule instance, AppConfiguration appConfiguration) {
        return Preconditions2.checkProvidesReturn(instance.provideAppConfigurationState(appConfiguration));
    }
}
