/*
 * Supplies the CacheItemGsonAdapter for String keys and LocalRemoteSetting values, taken from
 * RemoteSettingsModule.provideLocalRemoteSettingSerializer. It needs nothing but the module, and
 * its output type is the adapter that RemoteSettingMapProvider passes on to the database cache.
 */
package app.remotesettings.di;

import com.cydaza.rider.domain.remotesettings.LocalRemoteSetting;
import com.cydaza.rider.remotesettings.RemoteSettingsModule;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;

import di.Factory;
import di.Preconditions;

public final class LocalSettingsRepositoryProvider implements Factory<CacheItemGsonAdapter<String, LocalRemoteSetting>> {
    public final RemoteSettingsModule module;

    public LocalSettingsRepositoryProvider(RemoteSettingsModule remoteSettingsModule) {
        this.module = remoteSettingsModule;
    }

    public static LocalSettingsRepositoryProvider create(RemoteSettingsModule remoteSettingsModule) {
        return new LocalSettingsRepositoryProvider(remoteSettingsModule);
    }

    /**
     * Returns the module's serializer adapter; no repository is created here.
     */
    public static CacheItemGsonAdapter<String, LocalRemoteSetting> provideLocalSettingsRepository(RemoteSettingsModule remoteSettingsModule) {
        return Preconditions.e(remoteSettingsModule.provideLocalRemoteSettingSerializer());
    }

    @Override
    public CacheItemGsonAdapter<String, LocalRemoteSetting> get() {
        return provideLocalSettingsRepository(this.module);
    }
}
