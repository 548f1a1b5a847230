/*
 * Static helper that hands a MigratingKeyValueStore to
 * UserConfigurationModule.provideEventCounterRepository and returns the resulting
 * ToolTipRepository.
 */
package app.di15;

import app.user3.ToolTipRepository;
import di.c_2;
import di.Preconditions2;
import storage.migration.MigratingKeyValueStore;

public abstract class SessionStoreFactory2 implements c_2<ToolTipRepository> {
    public static ToolTipRepository proxyProvide(UserConfigurationModule instance, MigratingKeyValueStore keyValueStore) {
        return Preconditions2.checkProvidesReturn(instance.provideEventCounterRepository(keyValueStore));
    }
}
