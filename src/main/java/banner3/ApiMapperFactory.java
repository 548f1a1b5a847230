/*
 * Turns a BannerApi into a BannerService: get() fetches the BannerApi from its Provider2 and
 * passes it with the held BannerModule to provideMapping, which calls provideBannerResource and
 * checks the result with Preconditions2.checkNotNull. Its output is the input ApiDefinitionFactory
 * takes, so together they lead from BannerApi to BannerRepository.
 */
package banner3;

import app.banner.domain.BannerApi;
import app.banner.domain.BannerService;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ApiMapperFactory implements Factory<BannerService>
{
    public final BannerModule module;

    public final Provider2<BannerApi> source;

    public ApiMapperFactory(BannerModule module, Provider2<BannerApi> source) {
        this.module = module;
        this.source = source;
    }

    @Override
    public BannerService get()
    {
        return provideMapping(module, source.get());
    }

    public static ApiMapperFactory create(BannerModule module, Provider2<BannerApi> source)
    {
        return new ApiMapperFactory(module, source);
    }

    public static BannerService provideMapping(BannerModule instance, BannerApi source)
    {
        return Preconditions2.checkNotNull(instance.provideBannerResource(source));
    }
}
