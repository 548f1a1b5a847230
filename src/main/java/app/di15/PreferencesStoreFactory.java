/*
 * Static helper that asks UserConfigurationModule.provideUserConfigurationRepository to build a
 * UserConfigurationDataSource over the given SharedPreferences. Its input is the type that
 * SharedPreferencesFactory produces.
 */
package app.di15;

import android.content.SharedPreferences;

import app.user3.UserConfigurationDataSource;
import di.c_2;
import di.Preconditions2;

public abstract class PreferencesStoreFactory implements c_2<UserConfigurationDataSource> {
    public static UserConfigurationDataSource proxyProvide(UserConfigurationModule instance, SharedPreferences preferenceStore) {
        return Preconditions2.checkProvidesReturn(instance.provideUserConfigurationRepository(preferenceStore));
    }
}
