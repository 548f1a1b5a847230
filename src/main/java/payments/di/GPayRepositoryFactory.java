/*
 * Produces a GPayFacade by calling GPayNetworkModule.provideGPayStatusResource with a GPayApi, a
 * GPayConfigRepository and a DevicePositionSource. get() resolves the three providers in that
 * order, then the static method calls the module and passes its result through Preconditions.e.
 * Other factories in this package can produce the GPayApi and the GPayConfigRepository it takes.
 */
package payments.di;

import com.cydaza.rider.payments.gpay.injector.GPayNetworkModule;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import gpay2.GPayApi;
import gpay2.GPayConfigRepository;
import gpay2.GPayFacade;
import app.deviceposition.DevicePositionSource;

public final class GPayRepositoryFactory implements Factory<GPayFacade> {
    public final Provider<GPayConfigRepository> definitionProvider;
    public final GPayNetworkModule module;
    /**
     * Supplies the DevicePositionSource, the third module argument.
     */
    public final Provider<DevicePositionSource> optionsProvider;
    public final Provider<GPayApi> serviceProvider;

    public GPayRepositoryFactory(GPayNetworkModule gPayNetworkModule, Provider<GPayApi> serviceProvider, Provider<GPayConfigRepository> definitionProvider, Provider<DevicePositionSource> optionsProvider) {
        this.module = gPayNetworkModule;
        this.serviceProvider = serviceProvider;
        this.definitionProvider = definitionProvider;
        this.optionsProvider = optionsProvider;
    }

    public static GPayRepositoryFactory create(GPayNetworkModule gPayNetworkModule, Provider<GPayApi> serviceProvider, Provider<GPayConfigRepository> definitionProvider, Provider<DevicePositionSource> optionsProvider) {
        return new GPayRepositoryFactory(gPayNetworkModule, serviceProvider, definitionProvider, optionsProvider);
    }

    /**
     * The gPayWhiteListApi parameter is a DevicePositionSource and goes unchanged to the module as
     * its third argument; the argument order must match the module method.
     */
    public static GPayFacade provideGPayRepository(GPayNetworkModule gPayNetworkModule, GPayApi gPayApi, GPayConfigRepository gPayConfigRepository, DevicePositionSource gPayWhiteListApi) {
        return Preconditions.e(gPayNetworkModule.provideGPayStatusResource(gPayApi, gPayConfigRepository, gPayWhiteListApi));
    }

    @Override
    public GPayFacade get() {
        return provideGPayRepository(this.module, this.serviceProvider.get(), this.definitionProvider.get(), this.optionsProvider.get());
    }
}
