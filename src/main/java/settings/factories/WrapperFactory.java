/*
 * Wraps whatever SettingsMapper its provider returns in a new SettingsWrapper on every get. When
 * SettingsStoreFactory serves as that provider, each wrapper also gets its own freshly built
 * mapper.
 */
package settings.factories;

import di.Factory;

import javax.inject.Provider;

public final class WrapperFactory implements Factory<SettingsWrapper> {
    public final Provider<SettingsMapper> provider;

    public WrapperFactory(Provider<SettingsMapper> provider) {
        this.provider = provider;
    }

    public static WrapperFactory create(Provider<SettingsMapper> provider) {
        return new WrapperFactory(provider);
    }

    /**
     * Static route for callers that already hold a mapper; it adds nothing beyond the constructor
     * call.
     */
    public static SettingsWrapper newInstance(SettingsMapper settingsMapper) {
        return new SettingsWrapper(settingsMapper);
    }

    @Override
    public SettingsWrapper get() {
        return newInstance(this.provider.get());
    }
}
