/*
 * Builds a BannerRepository on request: get() pulls a BannerService from the stored Provider2 and
 * hands it, with the stored BannerModule, to the static provideApiDefinition, which calls
 * provideBannerRepository and passes the result through Preconditions2.checkNotNull. The static
 * create bundles a module and provider for later calls.
 */
package banner3;

import app.banner.domain.BannerRepository;
import app.banner.domain.BannerService;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ApiDefinitionFactory implements Factory<BannerRepository>
{
    public final BannerModule module;
    public final Provider2<BannerService> source;

    public ApiDefinitionFactory(BannerModule module, Provider2<BannerService> source) {
        this.module = module;
        this.source = source;
    }

    @Override
    public BannerRepository get()
    {
        // A BannerService is requested on every call, so whether it is shared depends on the
        // provider.
        return provideApiDefinition(module, source.get());
    }

    public static ApiDefinitionFactory create(BannerModule module, Provider2<BannerService> source)
    {
        return new ApiDefinitionFactory(module, source);
    }

    public static BannerRepository provideApiDefinition(BannerModule instance, BannerService resource)
    {
        return Preconditions2.checkNotNull(instance.provideBannerRepository(resource));
    }
}
