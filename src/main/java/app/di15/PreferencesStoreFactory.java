package app.di15;

import android.content.SharedPreferences;

import app.user3.UserConfigurationDataSource;
import di.c_2;
import di.e_2;

public abstract class PreferencesStoreFactory implements c_2<UserConfigurationDataSource> {
    /**
     * Builds the configuration data source on top of the given SharedPreferences.
     */
    public static UserConfigurationDataSource proxyProvide(UserConfigurationModule instance, SharedPreferences preferenceStore) {
        return e_2.e(instance.provideUserConfigurationRepository(preferenceStore));
    }
}
