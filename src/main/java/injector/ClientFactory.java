/*
 * Supplies SmsSender by calling provideNavigator on the held ViewModelModule with a Navigator2
 * taken from the provider on each get. The module itself is stored directly and reused by every
 * call. newInstance is the only place the module is called, and it passes the result through
 * Preconditions2.checkProvidesReturn before returning it.
 */
package injector;

import app.messaging.SmsSender;

import app.presentation.navigation.Navigator2;

import di.Factory;
import dagger.internal.Provider;

import di.Preconditions2;

public final class ClientFactory implements Factory<SmsSender> {
    public final ViewModelModule factory;
    public final Provider<Navigator2> sourceProvider;

    public ClientFactory(ViewModelModule viewModelModule, Provider<Navigator2> provider2) {
        this.factory = viewModelModule;
        this.sourceProvider = provider2;
    }

    public static ClientFactory create(ViewModelModule viewModelModule, Provider<Navigator2> provider2) {
        return new ClientFactory(viewModelModule, provider2);
    }

    public static SmsSender newInstance(ViewModelModule viewModelModule, Navigator2 navigator2) {
        return Preconditions2.checkProvidesReturn(viewModelModule.provideNavigator(navigator2));
    }

    @Override
    public SmsSender get() {
        // The Navigator2 is fetched anew each time; whether it is a shared instance is up to that
        // provider.
        return newInstance(this.factory, this.sourceProvider.get());
    }
}
