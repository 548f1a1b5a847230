/*
 * Static helper that turns a UserConfigurationDataSource, the type PreferencesStoreFactory yields,
 * into a UserConfigurationRepository through UserConfigurationModule.provideUserConfiguration.
 */
package app.di15;

import app.user3.UserConfigurationDataSource;
import app.user3.UserConfigurationRepository;
import di.c_2;
import di.Preconditions2;

public abstract class PreferencesTokenFactory implements c_2<UserConfigurationRepository> {
    public static UserConfigurationRepository proxyProvide(UserConfigurationModule instance, UserConfigurationDataSource configurationRepository) {
        return Preconditions2.checkProvidesReturn(instance.provideUserConfiguration(configurationRepository));
    }
}
