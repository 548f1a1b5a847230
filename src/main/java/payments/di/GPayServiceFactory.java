/*
 * Produces a GPayApi by handing a GPayApiDefinition to GPayNetworkModule.provideGPayApi and
 * passing the result through Preconditions.e. get() resolves the definition from its provider each
 * time; GPayApiDefinitionFactory in this package can produce that definition.
 */
package payments.di;

import com.cydaza.rider.data.gpay.GPayApiDefinition;
import com.cydaza.rider.payments.gpay.injector.GPayNetworkModule;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import gpay2.GPayApi;

public final class GPayServiceFactory implements Factory<GPayApi> {
    public final Provider<GPayApiDefinition> definitionProvider;
    public final GPayNetworkModule module;

    public GPayServiceFactory(GPayNetworkModule gPayNetworkModule, Provider<GPayApiDefinition> definitionProvider) {
        this.module = gPayNetworkModule;
        this.definitionProvider = definitionProvider;
    }

    public static GPayServiceFactory create(GPayNetworkModule gPayNetworkModule, Provider<GPayApiDefinition> definitionProvider) {
        return new GPayServiceFactory(gPayNetworkModule, definitionProvider);
    }

    public static GPayApi provideGPayService(GPayNetworkModule gPayNetworkModule, GPayApiDefinition gPayApiDefinition) {
        return Preconditions.e(gPayNetworkModule.provideGPayApi(gPayApiDefinition));
    }

    @Override
    public GPayApi get() {
        // The definition provider is resolved before the module runs, so a failure there stops the
        // call before the module is asked.
        return provideGPayService(this.module, this.definitionProvider.get());
    }
}
