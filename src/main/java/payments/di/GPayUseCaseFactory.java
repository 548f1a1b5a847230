/*
 * Produces a GPayConfigSource by passing a GPayFacade to
 * ResourceMappingModule.provideResourceMapper and returning the result after Preconditions.e. The
 * GPayFacade is the type GPayRepositoryFactory produces; get() resolves it from gatewayProvider on
 * each call.
 */
package payments.di;

import app.gpay.GPayConfigSource;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import gpay2.GPayFacade;

public final class GPayUseCaseFactory implements Factory<GPayConfigSource> {
    /**
     * Its provideResourceMapper method does the building; this class only supplies the facade.
     */
    public final ResourceMappingModule useCaseModule;
    public final Provider<GPayFacade> gatewayProvider;

    public GPayUseCaseFactory(ResourceMappingModule resourceMappingModule, Provider<GPayFacade> gatewayProvider) {
        this.useCaseModule = resourceMappingModule;
        this.gatewayProvider = gatewayProvider;
    }

    public static GPayUseCaseFactory create(ResourceMappingModule resourceMappingModule, Provider<GPayFacade> gatewayProvider) {
        return new GPayUseCaseFactory(resourceMappingModule, gatewayProvider);
    }

    public static GPayConfigSource provideGPayUseCase(ResourceMappingModule resourceMappingModule, GPayFacade gPayGateway) {
        return Preconditions.e(resourceMappingModule.provideResourceMapper(gPayGateway));
    }

    @Override
    public GPayConfigSource get() {
        return provideGPayUseCase(this.useCaseModule, this.gatewayProvider.get());
    }
}
